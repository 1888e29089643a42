/*
 * Handles taps and long presses on rows of the chat message list in ChatMsgActivity. Depending on
 * which view was tapped, a tap sends a result back to the caller and closes the activity, opens
 * the file in another app, opens a details dialog for one file, or starts audio playback. Paths
 * that return a result put MEDIA_TYPE_FROM_MSG in an Intent under result code 99 and then call
 * finish. The details dialog is wired to DetailsLifecycleCallback and DetailsActionCallback, and a
 * long press switches the activity between modes 0 and 1.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.prirara.whatsapp.status.saver.download.adapter.RvChatMsgAdapter
import com.prirara.whatsapp.status.saver.download.bean.DisplayMediaFile
import com.prirara.whatsapp.status.saver.download.MyApp
import com.prirara.whatsapp.status.saver.download.R
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper
import com.prirara.whatsapp.status.saver.download.ui.fragment.FileDetailsDialogFragment
import app.chat.entity.ChatEntity
import app.util.ToastUtil
import com.app.sdk.common.analytics.AnalyticsHelper
import java.io.File

class ChatMsgItemListener(private val activity: ChatMsgActivity) :
    RvChatMsgAdapter.ChatMsgItemListener {

    /**
     * While the adapter is in select mode, any tap only asks the adapter to rebind that row with
     * payload 4, and nothing else runs; otherwise the tapped view's id picks the action.
     */
    override fun onClick(position: Int, view: View, chatEntity: ChatEntity) {
        if (activity.mAdapter.selectMode) {
            activity.mAdapter.notifyItemChanged(position, 4)
            return
        }
        view.run {
            when (id) {
                R.id.tv_name, R.id.iv_avatar, R.id.tv_last_msg, R.id.tv_msg_type, R.id.iv_msg_type -> {
                    // A row without chatMsg is ignored; when the message has a file path, this
                    // branch does nothing.
                    val item = activity.mAdapter.data[position].chatMsg ?: return
                    if (item.mediaFilePath.isEmpty()) {
                        // A mediaId of -2 shows the file-missing toast instead of returning a
                        // result.
                        if (item.mediaId == -2L) {
                            ToastUtil.showToast(R.string.info_file_not_exists, Toast.LENGTH_SHORT)
                            return
                        }
                        val intent = Intent()
                        // The caller reads MEDIA_TYPE_FROM_MSG from result 99; here it carries
                        // msgType.
                        intent.putExtra("MEDIA_TYPE_FROM_MSG", item.msgType)
                        // setResult must come before finish so that the result reaches the
                        // activity that started this one.
                        activity.setResult(99, intent)
                        activity.finish()
                    }
                }
                R.id.tv_btn_view -> {
                    val item = activity.mAdapter.data[position].chatMsg ?: return
                    if (item.mediaFilePath.isNotEmpty()) {
                        val file = File(item.mediaFilePath)

                        // Takes the text after the last slash, or the whole path if there is none;
                        // /a/b/doc.PDF gives doc.PDF and then the extension PDF, and a name with
                        // no dot yields the whole name as its extension.
                        val fileName = item.mediaFilePath.substring(item.mediaFilePath.lastIndexOf("/") + 1)
                        val extension = fileName.substring(fileName.lastIndexOf(".") + 1)
                        val type =
                            if (extension.equals("apk", true) || extension.equals("apk", true)) {
                                "application/vnd.android.package-archive"
                            } else {
                                val uri = DateHelper.getFileUri(activity, file)
                                // Other types come from the ContentResolver for the file's URI,
                                // with text/plain when it reports none.
                                activity.contentResolver?.getType(uri) ?: "text/plain"
                            }

                        val uri: Uri = DateHelper.getFileUri(activity, file)
                        // A failure to open is reported through OpenFileCallback, which shows a
                        // toast.
                        DateHelper.openWithViewIntent(activity, uri, type, OpenFileCallback(activity))

                        AnalyticsHelper.logEventWithLabel("check_deleted_media", "chat_doc")
                    } else {
                        if (item.mediaId == -2L) {
                            ToastUtil.showToast(R.string.info_file_not_exists, Toast.LENGTH_SHORT)
                            return
                        }
                        val intent = Intent()
                        intent.putExtra("MEDIA_TYPE_FROM_MSG", item.msgType)
                        activity.setResult(99, intent)
                        activity.finish()
                    }
                }
                R.id.tv_cnt, R.id.rl_cnt -> {
                    val itemType = activity.mAdapter.data[position]
                    val item = itemType.chatMsg ?: return
                    // Builds a one-item list for the details dialog, so the dialog's start index
                    // pos is always 0; whether the file exists comes from the row's fileExist
                    // flag.
                    val dataList = ArrayList<DisplayMediaFile>()
                    val filePath = item.mediaFilePath
                    val path = filePath.substring(filePath.lastIndexOf("/") + 1)
                    val name = item.mediaFilePath
                    val thumbPath = item.duration
                    val time = item.utcTimestamp
                    val isCheck = itemType.fileExist
                    val uri = DateHelper.getFileUri(MyApp.appInstance, File(item.mediaFilePath))
                    val displayMediaFile = DisplayMediaFile(
                        item.msgType, path, name, thumbPath, true,
                        time, 0L, isCheck, 0, false, false, uri
                    )
                    dataList.add(displayMediaFile)
                    val pos = 0
                    // Any playback that is running is stopped before the details dialog opens.
                    activity.audioController.stopCurrent()

                    val chatId = item.msgType
                    // The built dialog is kept in detailsFragment, and DetailsLifecycleCallback
                    // clears it when the dialog's view is destroyed. DetailsActionCallback gets
                    // the row position so that a delete can find this chat message. msgType is
                    // passed as the builder's second argument.
                    activity.detailsFragment = FileDetailsDialogFragment.Builder(activity, chatId).apply {
                        addData(dataList, pos)
                        setDetailsFragmentCallback(DetailsLifecycleCallback(activity))
                        setOnOperationCallback(DetailsActionCallback(activity, position))
                        useStatusPanel(true)
                    }.show()

                    // Only msgType 1, 2, 32 and 64 are logged; other values log nothing.
                    when (item.msgType) {
                        1 -> {
                            AnalyticsHelper.logEventWithLabel("check_deleted_media", "chat_image")
                        }
                        2 -> {
                            AnalyticsHelper.logEventWithLabel("check_deleted_media", "chat_video")
                        }
                        32, 64 -> {
                            AnalyticsHelper.logEventWithLabel("check_deleted_media", "chat_sticker")
                        }
                        else -> return
                    }
                }
                R.id.btn_audio_play -> {
                    val item = activity.mAdapter.data[position].chatMsg ?: return
                    // Messages with mediaId -2 are not played; others go to the audio controller
                    // by adapter position.
                    if (item.mediaId == -2L) {
                        ToastUtil.showToast(R.string.info_file_not_exists, Toast.LENGTH_SHORT)
                        return
                    }
                    activity.audioController.playItemAt(position)
                }
            }
        }
    }

    /**
     * Maps the emoji in the message to a media type 0 to 5, or -1 when none matches. Checks run in
     * order, so the first match wins if several emoji appear.
     */
    override fun onDeletedMsgClick(position: Int, chatEntity: ChatEntity) {
        val intent = Intent()
        // the media type is taken from the emoji in the deleted message text
        val type = when {
            chatEntity.message.contains("\uD83D\uDCF7", false) -> {
                0
            }
            chatEntity.message.contains("\uD83C\uDFA5", false) -> {
                1
            }
            chatEntity.message.contains("\uD83C\uDFA4", false) -> {
                2
            }
            chatEntity.message.contains("\uD83D\uDC9F", false)
                    || chatEntity.message.contains("\uD83D\uDC7E", false) -> {
                3
            }
            chatEntity.message.contains("\uD83D\uDCC4", false) -> {
                4
            }
            chatEntity.message.contains("\uD83C\uDFB5", false) -> {
                5
            }
            else -> -1
        }
        // Result 99 carries the mapped type, including -1, and the activity then closes.
        intent.putExtra("MEDIA_TYPE_FROM_MSG", type)
        activity.setResult(99, intent)
        activity.finish()
    }

    /**
     * Leaving select mode clears the selection and sets mode 0, and entering it sets mode 1;
     * notifyDataSetChanged then rebinds every row so each one shows the new mode.
     */
    override fun onLongTouch(position: Int, view: View, selectMode: Boolean) {
        if (!selectMode) {
            activity.resetSelection()
            activity.setMode(0)
        } else {
            activity.setMode(1)
        }
        activity.mAdapter.notifyDataSetChanged()
    }
}
