package com.prirara.whatsapp.status.saver.download.ui.dialog

import android.app.Activity
import android.widget.TextView
import com.prirara.whatsapp.status.saver.download.databinding.DialogUpdateBinding
import app.update.g_2

class AppUpdateDialog(private val activity: Activity, private val listener: OnAppUpdateListener?) :
    BaseBindingDialog<DialogUpdateBinding>(activity), g_2 {

    interface OnAppUpdateListener {

        fun toNextAction()
    }

    /**
     * These overrides hand g_2 the text views from the binding.
     */
    override fun b(): TextView = getBinding().b

    override fun c(): TextView = getBinding().c

    override fun d(): TextView = getBinding().d

    companion object {

        /**
         * This only builds the dialog. The caller has to show it.
         */
        fun createDialog(
            activity: Activity,
            listener: OnAppUpdateListener?
        ): AppUpdateDialog {
            return AppUpdateDialog(activity, listener)
        }
    }

}
