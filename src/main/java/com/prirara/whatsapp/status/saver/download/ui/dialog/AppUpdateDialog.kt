/*
 * An update prompt built on BaseBindingDialog that also acts as an UpdateHost, giving it the
 * title, message and action TextViews from the binding. The activity and listener are kept in
 * public JVM fields. createDialog only constructs the dialog and does not show it, so the caller
 * decides when to display it.
 */
package com.prirara.whatsapp.status.saver.download.ui.dialog

import android.app.Activity
import android.widget.TextView
import app.download.ui.dialog.BaseBindingDialog
import com.prirara.whatsapp.status.saver.download.databinding.DialogUpdateBinding
import app.update.UpdateHost

class AppUpdateDialog(@JvmField val activity: Activity, @JvmField val listener: OnAppUpdateListener?) :
    BaseBindingDialog<DialogUpdateBinding>(activity), UpdateHost {

    interface OnAppUpdateListener {

        fun toNextAction()
    }

    /**
     * These overrides hand UpdateHost the text views from the binding.
     */
    override fun getTitleText(): TextView = mBinding.b

    override fun getMessageText(): TextView = mBinding.c

    override fun getActionText(): TextView = mBinding.d

    companion object {

        fun createDialog(
            activity: Activity,
            listener: OnAppUpdateListener?
        ): AppUpdateDialog {
            return AppUpdateDialog(activity, listener)
        }
    }

}
