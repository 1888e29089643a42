/*
 * Deletes each given chat row, plus its linked media row and file for the listed msgType values,
 * then re-syncs the user's latest message.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity

import app.bootstrap.LatestChatSyncer
import com.prirara.whatsapp.status.saver.download.MyApp
import com.prirara.whatsapp.status.saver.download.data.database.AppDatabase
import app.chat.entity.ChatEntity
import app.chat.entity.UserEntity
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper

internal fun deleteMsgListRows(
    chatList: ArrayList<ChatEntity>,
    activity: ChatMsgActivity,
    userEntity: UserEntity,
) {
    for (chatEntity in chatList) {
        val hasMedia = chatEntity.msgType
        // Plain equality: only these seven exact values qualify, so a value such as 3 does not.
        if (hasMedia == 1
            || hasMedia == 2
            || hasMedia == 4
            || hasMedia == 8
            || hasMedia == 16
            || hasMedia == 32
            || hasMedia == 64
        ) {
            // An empty mediaFilePath skips the media lookup.
            if (chatEntity.mediaFilePath.length > 0) {
                // Set before the lookup, so it stays true even when no media row is found.
                activity.hasMediaFileDeleted = true
                val mediaEntity =
                    AppDatabase.getInstance(activity).mediaDao().getById(chatEntity.mediaId)
                if (mediaEntity != null) {
                    DateHelper.deleteRecursively(mediaEntity.absolutePath)
                    AppDatabase.getInstance(MyApp.getAppContext()).mediaDao()
                        .deleteEntities(mediaEntity)
                }


            }
        }
        // The chat row is deleted whatever its type or media result.
        AppDatabase.getInstance(activity).chatDao()
            .delete(chatEntity)


    }
    // Runs once after the loop, even for an empty list.
    LatestChatSyncer.syncLatestMessage(activity, userEntity)
}
