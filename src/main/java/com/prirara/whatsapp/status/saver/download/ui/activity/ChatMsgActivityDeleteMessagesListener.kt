/*
 * Dialog listener holding an activity and a chat list; on the positive action it hands that list
 * to activity.deleteMsgList.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity

import app.chat.entity.ChatEntity
import com.prirara.whatsapp.status.saver.download.ui.view.CustomDialog

class ChatMsgActivityDeleteMessagesListener(
    private val activity: ChatMsgActivity,
    private val chats: ArrayList<ChatEntity>,
) : CustomDialog.SimpleDialogActionListener() {
    override fun onPositive() {
        activity.deleteMsgList(chats)
    }
}
