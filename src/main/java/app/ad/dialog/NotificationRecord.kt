package app.ad.dialog

import app.chat.entity.ChatEntity

/**
 * 通知记录数据类
 */
data class NotificationRecord(
    val userName: String ,
    val chatEntity: ChatEntity
)
