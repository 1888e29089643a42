package com.prirara.whatsapp.status.saver.download.bean

import app.chat.entity.ChatEntity
import app.media.model.MediaItem

/**
 * Reuses the MediaItem fields for chat data. duration returns the chat's duration, absolutePath
 * returns its mediaFilePath, and audioType starts as its msgType. A null chatMsg gives 0 or an
 * empty string.
 */
data class ChatMsgTypeBean(
    val type: Int,
    val timeMillis: Long,
    val date: String,
    val chatMsg: ChatEntity?,
) : MediaItem {
    var isChecked: Boolean = false
    override var duration = 0L
        get() = chatMsg?.duration ?: 0L
    override var isPlaying: Boolean = false
    override var progress: Int = 0
    var fileExist: Boolean = true
    override var audioType: Int = chatMsg?.msgType ?: 0
    override var absolutePath: String = ""
        get() = chatMsg?.mediaFilePath ?: ""

    /**
     * Compares only the four constructor fields and ignores isChecked, progress and the other
     * flags. This matches the generated hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ChatMsgTypeBean
        if (type != other.type) return false
        if (timeMillis != other.timeMillis) return false
        if (date != other.date) return false
        if (chatMsg != other.chatMsg) return false
        return true
    }
}
