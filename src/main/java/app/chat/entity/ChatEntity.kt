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
     * A value of 0 makes Room generate the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var chatId: Long=0     // 聊天记录的ID，作为主键
    /**
     * 用户ID
     */
    @ColumnInfo
    var userId: Long=0    // 用户ID

    /**
     * 最后更新时间戳
     */
    @ColumnInfo
    var timestamp: Long=0  // 最后更新时间戳

    /**
     * 是否置顶
     */
    @ColumnInfo
    var isPinned: Boolean = false

    /**
     * 是否免打扰
     */
    @ColumnInfo
    var isMuted: Boolean = false

    /**
     * 是否归档
     */
    @ColumnInfo
    var isArchived: Boolean = false

    /**
     * 未读消息数
     */
    var unreadCount: Int = 0

    var participantCount: Int = 0

    /**
     * 最后消息时间
     */
    var lastMessageTime: Long = 0

    /**
     * 是否隐藏
     */
    var isHidden: Boolean = false

    /**
     * 更新时间
     */
    var updatedAt: Long = -1

    /**
     * 标题
     */
    @ColumnInfo
    var title: String = ""

    /**
     * 头像URL
     */
    @ColumnInfo
    var avatarUrl: String = ""

    /**
     * 副标题
     */
    @ColumnInfo
    var subtitle: String = ""

    /**
     * 最后消息
     */
    var lastMessage: String = ""

    /**
     * 最后活动时间戳
     */
    var lastActivity: Long = -1

    /**
     * 最后消息预览
     */
    var lastMessagePreview: String = ""

    // 空构造函数用于Room
    constructor()

    /**
     * Only userId, updatedAt, title, avatarUrl and isPinned are compared. Rows with different
     * chatId, counts or messages can still be equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ChatEntity
        if (userId != other.userId) return false
        if (updatedAt != other.updatedAt) return false
        if (title != other.title) return false
        if (avatarUrl != other.avatarUrl) return false
        if (isPinned != other.isPinned) return false
        return true
    }

    /**
     * Hashes exactly the fields that equals compares. Change both together to keep the contract.
     */
    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + updatedAt.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + avatarUrl.hashCode()
        result = 31 * result + isPinned.hashCode()
        return result
    }
}
