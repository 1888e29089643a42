/*
 * Marks the chat messages in an inclusive index range of msgTypeList as read on the IO dispatcher,
 * holding the activity's lock for the whole scan. Each newly read message is saved through the
 * chat DAO, and then a what=1 message carrying its list index is posted to the activity's handler.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity

import android.os.Message
import com.prirara.whatsapp.status.saver.download.MyApp
import com.prirara.whatsapp.status.saver.download.data.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 更新范围内的未读消息的已读状态
 * @param startIndex 开始的下标
 * @param endIndex  结束的下标
 */
suspend fun ChatMsgActivity.updateMsgUnreadStateRange(startIndex: Int, endIndex: Int) {
    withContext(Dispatchers.IO) {
        synchronized(lock) {
            // Bad bounds do nothing. With 5 items, (3, 7) or (4, 2) changes nothing, while (2, 2)
            // handles only index 2.
            if (msgTypeList.size > 0 && startIndex in msgTypeList.indices
                && endIndex in msgTypeList.indices && startIndex <= endIndex) {
                for (i in startIndex..endIndex) {
                    val chatMsgTypeBean = msgTypeList[i]
                    // Entries of type 100 are skipped, and entries with a null chatMsg are passed
                    // over by the let below.
                    if (chatMsgTypeBean.type == 100) {
                        continue
                    }
                    chatMsgTypeBean.chatMsg?.let {
                        // Only items not yet read are written and reported, so a repeated range
                        // sends no second message for an index.
                        if (!it.hasRead) {
                            it.hasRead = true
                            val db = AppDatabase.getInstance(MyApp.appInstance)
                            db.chatDao().update(it)
                            val msg = Message.obtain()
                            msg.what = 1
                            msg.arg1 = i
                            handler.sendMessage(msg)
                        }
                    }
                }
            }
        }
    }
}
