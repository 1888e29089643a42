/*
 * Receives the outcome of opening a file in another app: success does nothing, and failure shows a
 * short cannot-preview toast without the error text.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity

import android.widget.Toast
import com.prirara.whatsapp.status.saver.download.R
import com.prirara.whatsapp.status.saver.download.model.helper.WhatsAppHelper
import app.util.ToastUtil

class OpenFileCallback(private val activity: ChatMsgActivity) : WhatsAppHelper.OpenThirdAppCallback {
    override fun onSuccess() {
    }

    override fun onFailed(error: String?) {
        ToastUtil.showToast(activity.getString(R.string.info_can_no_preview_file), Toast.LENGTH_SHORT)
    }
}
