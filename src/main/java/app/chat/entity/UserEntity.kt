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
     * 显示名称
     */
    @ColumnInfo
    var displayName: String = ""

    /**
     * 头像URL
     */
    var avatarUrl: String = ""

    /**
     * 电话号码
     */
    @ColumnInfo
    var phoneNumber: String = ""

    /**
     * 个人简介
     */
    @ColumnInfo
    var bio: String = ""

    /**
     * 最后在线时间
     */
    @JvmField
    @ColumnInfo
    var lastSeen: Long = 0

    /**
     * 最后更新的日期
     */
    @JvmField
    @ColumnInfo
    var lastUpdated: Long = 0

    /**
     * 未读消息数量
     */
    @JvmField
    @ColumnInfo
    var unreadCount: Int = 0

    /**
     * 消息数量
     */
    @JvmField
    @ColumnInfo
    var messageCount: Int = 0

    /**
     * 是否被屏蔽
     */
    @JvmField
    @ColumnInfo
    var isBlocked: Boolean = false

    /**
     * 用户状态
     */
    @ColumnInfo
    var status: Int = 0

    /**
     * 最后在线时间（毫秒）
     */
    @JvmField
    @ColumnInfo
    var lastSeenMillis: Long = 0

    /**
     * 创建时间（毫秒）
     */
    @ColumnInfo
    var createdAt: Long = 0

    /**
     * Replaces the data class equals. It compares these fields only, so id, avatarUrl, bio and the
     * other timestamps are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as UserEntity
        if (userName != other.userName) return false
        if (displayName != other.displayName) return false
        if (phoneNumber != other.phoneNumber) return false
        if (unreadCount != other.unreadCount) return false
        if (isBlocked != other.isBlocked) return false
        if (status != other.status) return false
        if (lastSeenMillis != other.lastSeenMillis) return false
        return true
    }

    /**
     * Hashes exactly the fields that equals compares. Change both together to keep the contract.
     */
    override fun hashCode(): Int {
        var result = userName.hashCode()
        result = 31 * result + displayName.hashCode()
        result = 31 * result + phoneNumber.hashCode()
        // Int fields are mixed in directly as their own hash values.
        result = 31 * result + unreadCount
        result = 31 * result + isBlocked.hashCode()
        result = 31 * result + status
        result = 31 * result + lastSeenMillis.hashCode()
        return result
    }
}
