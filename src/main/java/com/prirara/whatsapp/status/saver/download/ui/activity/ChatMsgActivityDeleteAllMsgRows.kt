package com.prirara.whatsapp.status.saver.download.ui.activity

import com.prirara.whatsapp.status.saver.download.data.dao.ChatDao_Impl
import com.prirara.whatsapp.status.saver.download.data.database.AppDatabase

internal fun deleteAllMsgDeleteRows(activity: ChatMsgActivity) {
    // Throws if userEntity is null, before any row is touched.
    val userId = activity.userEntity!!.id
    // Delete every chat row of this user in one transaction
    val chatDao = AppDatabase.getInstance(activity).chatDao() as ChatDao_Impl
    // Throws if this thread is inside a suspending Room transaction.
    chatDao.__db.assertNotSuspendingTransaction()
    val statement = chatDao.__preparedStmtOfDeleteByUser.acquire()
    statement.bindLong(1, userId)
    chatDao.__db.beginTransaction()
    try {
        statement.executeUpdateDelete()
        chatDao.__db.setTransactionSuccessful()
    } finally {
        chatDao.__db.endTransaction()
        // Runs after endTransaction so the statement is released even when the delete throws.
        chatDao.__preparedStmtOfDeleteByUser.release(statement)
    }

       // The user row survives; only its last message and modify time are reset.
       val userByID = AppDatabase.getInstance(activity).userDao().getById(userId)
        if (userByID != null) {
            userByID.lastMsg = ""
            userByID.modifyTime = 0L
            AppDatabase.getInstance(activity).userDao().update(userByID)
        }
        // The Main-thread refresh passes this emptied list to the adapter.
        activity.msgTypeList.clear()
}
