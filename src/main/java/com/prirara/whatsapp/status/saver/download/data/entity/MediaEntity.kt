package com.prirara.whatsapp.status.saver.download.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * One copy of a WhatsApp media file kept in the app's folder. The columns are the ones
 * MediaDao_Impl reads and writes, in the same order.
 */
@Entity(tableName = "media")
data class MediaEntity(
    @JvmField @ColumnInfo var fileName: String,
) {

    @Ignore
    constructor() : this("") // Default values

    /**
     * An id of 0 makes Room generate a new id on insert.
     */
    @JvmField
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo
    var id: Long = 0L

    /** Path of the copy in the app's folder. */
    @JvmField
    @ColumnInfo
    var absolutePath: String = ""

    /** Path of the original, relative to the storage root. */
    @JvmField
    @ColumnInfo
    var originAbsPath: String = ""

    @JvmField
    var fileType: Int = 0

    @JvmField
    @ColumnInfo var duration: Long = 0L

    @JvmField
    @ColumnInfo
    var author: String = ""

    @JvmField
    @ColumnInfo
    var copied: Boolean = false

    @JvmField
    @ColumnInfo var downloadSuc: Boolean = false

    @JvmField
    @ColumnInfo
    var mimeType: String = ""

    @JvmField
    @ColumnInfo
    var createTime: Long = 0L

    @JvmField
    @ColumnInfo var lastModifiedTime: Long = 0L

    @JvmField
    @ColumnInfo
    var fileHashCode: Int = 0

    @JvmField
    @ColumnInfo var length: Long = 0L

    @JvmField
    @ColumnInfo
    var isSent: Boolean = false

    /** The original disappeared from WhatsApp's folder. */
    @JvmField
    @ColumnInfo var deleted: Boolean = false

    @JvmField
    @ColumnInfo
    var appType: Int = 0

    @JvmField
    @ColumnInfo
    var unread: Boolean = true

    /** When the original was found deleted. */
    @JvmField
    @ColumnInfo
    var recallTimeMillis: Long = 0L

    @JvmField
    @ColumnInfo
    var avatarPath: String = ""

    @JvmField
    @ColumnInfo
    var userId: Long = -1

    @JvmField
    @ColumnInfo
    var senderName: String = ""

    @JvmField
    @ColumnInfo
    var chatId: Long = -1

    companion object
}
