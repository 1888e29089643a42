/*
 * Zeroes the user's unread count and writes the updated user back through userDao.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity

import com.prirara.whatsapp.status.saver.download.data.database.AppDatabase
import app.chat.entity.UserEntity

internal fun getUserDataBody(user: UserEntity, activity: ChatMsgActivity) {
    user.unreadCount = 0
    AppDatabase.getInstance(activity).userDao().update(user)
}
