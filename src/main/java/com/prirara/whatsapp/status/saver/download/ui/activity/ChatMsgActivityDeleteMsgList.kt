/*
 * Deletes the given chats on IO, then refreshes the screen on Main after deletion returns.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity

import app.chat.entity.ChatEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun deleteMsgListTask(
    activity: ChatMsgActivity,
    chatList: ArrayList<ChatEntity>,
) {
    // A null userEntity throws here, before any row is deleted.
    val userEntity = activity.userEntity!!
    withContext(Dispatchers.IO) {
        deleteMsgListRows(chatList, activity, userEntity)
    }
    withContext(Dispatchers.Main) {
        refreshAfterDeleteMsgList(activity)
    }
}
