/*
 * Handles actions from the file details dialog. Back pops the fragment back stack, delete removes
 * the chat message at the row index captured at construction, and repost and share hand a content
 * URI for the file to the share helpers. onDelete ignores the dialog's position and item and goes
 * by positionInChat instead.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity

import android.util.Log
import com.prirara.whatsapp.status.saver.download.bean.DisplayMediaFile
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper
import app.fragment.callback.DefaultMediaActionListener
import java.io.File

// 预览界面的回调
class DetailsActionCallback(
    private val activity: ChatMsgActivity,
    private val positionInChat: Int
) : DefaultMediaActionListener() {

    override fun onBack() {
        try {
            // Any exception from popBackStack, such as one thrown after state is saved, is printed
            // and not rethrown.
            activity.supportFragmentManager.popBackStack()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDelete(position: Int, item: DisplayMediaFile) {
        val chatMsg = activity.mAdapter.getItem(positionInChat).chatMsg
        chatMsg?.let {
            activity.deleteMsgList(arrayListOf(it))
        }
    }

    override fun onRepost(position: Int, item: DisplayMediaFile) {
        val file = File(item.filePath)
        // If the file is missing, nothing is shared and nothing is shown to the user.
        if (file.exists()) {
            DateHelper.shareMultipleToSelectedApp(activity, arrayListOf(DateHelper.getFileUri(activity, file)))
        }
    }

    override fun onShare(position: Int, item: DisplayMediaFile) {
        val file = File(item.filePath)
        if (file.exists()) {
            val uri = DateHelper.getFileUri(activity, file)
            Log.d("ChatMsgActivity", "shareFile shareUri: $uri")
            DateHelper.shareMultiple(activity, arrayListOf(uri))
        }
    }
}
