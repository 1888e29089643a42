/*
 * Relays the details dialog's show and destroy-view events, first to ActivityHelper with the host
 * activity and then to the fragment's own detailsListener, if one is set.
 */
package com.prirara.whatsapp.status.saver.download.ui.fragment

import app.fragment.callback.MediaFragmentLifecycle
import com.app.sdk.common.util.ActivityHelper

/**
 * Listener for lifecycle events of the file details dialog.
 */
class DetailsLifecycleListener(private val mediaFragment: MediaFragment) : MediaFragmentLifecycle {

    override fun onDestroyView() {
        // Dropping the reference here marks that no details dialog is open.
        mediaFragment.detailsDialog = null
        mediaFragment.activity?.let { ActivityHelper.onDetailsDismiss(it) }
        mediaFragment.detailsListener?.onDestroyView()
    }

    override fun onShow() {
        mediaFragment.activity?.let { ActivityHelper.onDetailsShow(it) }
        mediaFragment.detailsListener?.onShow()
    }
}
