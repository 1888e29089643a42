/*
 * Registers the activity with ActivityHelper while the details dialog shows; when the dialog's
 * view is destroyed, it clears detailsFragment, unregisters, and reloads the chat messages with a
 * view refresh.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity

import app.fragment.callback.MediaFragmentLifecycle
import com.app.sdk.common.util.ActivityHelper

// 预览界面的回调
class DetailsLifecycleCallback(private val activity: ChatMsgActivity) : MediaFragmentLifecycle {
    override fun onShow() {
        ActivityHelper.registerActivity(activity)
    }

    override fun onDestroyView() {
        activity.detailsFragment = null
        ActivityHelper.unregisterActivity(activity)
        activity.updateChatMsg(refreshView = true)
    }
}
