/*
 * Room entity for the "chat" table, one row per received message. It carries timestamps, read and
 * withdrawn flags, app and message types, and optional media details. Java code reads and writes
 * the fields directly. Room persists every field here, including those without ColumnInfo.
 * Equality and hashing depend on a small subset of the fields.
 */
package app.chat.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 聊天主表，存储聊天会话信息
 */
@Entity(
    tableName = "chat",
)
class ChatEntity    {
    /**
     * Zero lets Room assign a new id on insert.
     */
    @JvmField
    @PrimaryKey(autoGenerate = true)
    var id: Long=0     // 聊天记录的ID，作为主键
    /**
     * 消息时间戳（通知的 when）
     */
    @JvmField
    @ColumnInfo
    var unixEpochTimestamp: Long=0

    /**
     * 收到时间戳
     */
    @JvmField
    @ColumnInfo
    var utcTimestamp: Long=0

    /**
     * 是否已撤回
     */
    @JvmField
    @ColumnInfo
    var hasWithdrawn: Boolean = false

    /**
     * 是否已读
     */
    @JvmField
    @ColumnInfo
    var hasRead: Boolean = false

    /**
     * 是否群聊
     */
    @JvmField
    @ColumnInfo
    var isGroupConversation: Boolean = false

    /**
     * 应用类型 0 WA, 1 WA Business, 2 GBWA
     */
    @JvmField
    var appType: Int = 0

    @JvmField
    var msgType: Int = 0

    /**
     * 媒体时长
     */
    @JvmField
    var duration: Long = 0

    /**
     * 是否隐藏
     */
    @JvmField
    var isMasked: Boolean = false

    /**
     * 用户ID
     */
    @JvmField
    var userId: Long = -1

    /**
     * 头像路径
     */
    @JvmField
    @ColumnInfo
    var avatarPath: String = ""

    /**
     * 消息文本
     */
    @JvmField
    @ColumnInfo
    var message: String = ""

    /**
     * 群聊中的发送者
     */
    @JvmField
    @ColumnInfo
    var senderUser: String = ""

    /**
     * 媒体文件路径
     */
    @JvmField
    var mediaFilePath: String = ""

    /**
     * 媒体记录ID
     */
    @JvmField
    var mediaId: Long = -1

    /**
     * 通知标签
     */
    @JvmField
    var tag: String = ""

    // 空构造函数用于Room
    constructor()

    /**
     * Only unixEpochTimestamp, userId, avatarPath, message and hasWithdrawn are compared. Rows
     * with different id, types or media can still be equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means a subclass instance is never equal to a ChatEntity.
        if (javaClass != other?.javaClass) return false
        other as ChatEntity
        if (unixEpochTimestamp != other.unixEpochTimestamp) return false
        if (userId != other.userId) return false
        if (avatarPath != other.avatarPath) return false
        if (message != other.message) return false
        if (hasWithdrawn != other.hasWithdrawn) return false
        return true
    }

    /**
     * Hashes the same five fields that equals compares, so equal rows hash alike. Because these
     * fields are mutable, changing one while the entity sits in a HashSet or HashMap key breaks
     * lookups. Each step multiplies the running result by 31 and adds the next field's hash.
     */
    override fun hashCode(): Int {
        var result = unixEpochTimestamp.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + avatarPath.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + hasWithdrawn.hashCode()
        return result
    }
}
