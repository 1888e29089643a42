/*
 * Room entity for the "user" table, one row per chat user or group. It holds the name, avatar,
 * last and temporary messages, and unread, notification and total message counters. Because
 * userName is the only constructor property, the data class toString, copy and component functions
 * cover only userName. For example, copy() resets every body field to its default. Equality and
 * hashing are written by hand over a chosen subset of fields.
 */
package app.chat.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * 用户表，存储用户基本信息
 */
@Entity(tableName = "user")
data class UserEntity(@JvmField val userName: String) : Serializable {
    /**
     * 用户唯一标识，主键，自增
     */
    @JvmField
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    /**
     * 头像文件路径
     */
    @JvmField
    @ColumnInfo
    var avatarPath: String = ""

    /**
     * 通知标签
     */
    @JvmField
    var tag: String = ""

    /**
     * 最后一条消息
     */
    @JvmField
    @ColumnInfo
    var lastMsg: String = ""

    /**
     * 临时消息
     */
    @JvmField
    @ColumnInfo
    var tempMsg: String = ""

    /**
     * 修改时间
     */
    @JvmField
    @ColumnInfo
    var modifyTime: Long = 0

    /**
     * 最后一条消息的时间
     */
    @JvmField
    @ColumnInfo
    var latestMsgUpdateTimeMillis: Long = 0

    /**
     * 未读消息数量
     */
    @JvmField
    @ColumnInfo
    var unreadCount: Int = 0

    /**
     * 通知消息数量
     */
    @JvmField
    @ColumnInfo
    var notificationMsgCount: Int = 0

    /**
     * 是否群聊
     */
    @JvmField
    @ColumnInfo
    var isGroup: Boolean = false

    /**
     * 应用类型 0 WA, 1 WA Business, 2 GBWA
     */
    @JvmField
    @ColumnInfo
    var appType: Int = 0

    /**
     * 消息总数
     */
    @JvmField
    @ColumnInfo
    var totalMsgCount: Long = 0

    /**
     * 头像更新时间（毫秒）
     */
    @JvmField
    @ColumnInfo
    var avatarUpdateTime: Long = 0

    /**
     * Replaces the data class equals. It compares these fields only, so id, tag, tempMsg and the
     * timestamps are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so subclasses never compare equal.
        if (javaClass != other?.javaClass) return false
        other as UserEntity
        // The name alone does not decide equality; avatar, last message, counts, group flag and
        // app type must also match.
        if (userName != other.userName) return false
        if (avatarPath != other.avatarPath) return false
        if (lastMsg != other.lastMsg) return false
        if (unreadCount != other.unreadCount) return false
        if (isGroup != other.isGroup) return false
        if (appType != other.appType) return false
        if (totalMsgCount != other.totalMsgCount) return false
        return true
    }

    /**
     * Uses the same seven fields as equals, so equal users hash alike. Mutating any of them while
     * the object is a map key or set member breaks lookups.
     */
    override fun hashCode(): Int {
        var result = userName.hashCode()
        result = 31 * result + avatarPath.hashCode()
        result = 31 * result + lastMsg.hashCode()
        // Int fields are added directly rather than through hashCode, because an Int hashes to
        // itself.
        result = 31 * result + unreadCount
        result = 31 * result + isGroup.hashCode()
        result = 31 * result + appType
        result = 31 * result + totalMsgCount.hashCode()
        return result
    }
}
