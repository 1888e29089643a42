package com.prirara.whatsapp.status.saver.download.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "media")
data class MediaEntity(
    @ColumnInfo var fileName: String,
) {

    @Ignore
    constructor() : this("") // Default values

    @ColumnInfo
    var filePath: String = ""

    @ColumnInfo
    var originFileName: String = ""

    @ColumnInfo
    var mimeType: String = ""

    @ColumnInfo
    var thumbnailPath: String = ""

    @ColumnInfo
    var hash: String = ""

    /**
     * An id of 0 makes Room generate a new id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo
    var id: Long = 0L

    @ColumnInfo
    var createdTime: Long = 0L

    /**
     * The stored column is is_arch, so queries must use that name.
     */
    @ColumnInfo(name = "is_arch")
    var isValid: Boolean = true

    @ColumnInfo
    var sourceId: Long = -1

    @ColumnInfo(name = "mediaType")
    var mediaType = 0

    @ColumnInfo(name = "duration_seconds") var duration: Long = 0L

    @ColumnInfo(name = "uri")
    var contentUri = ""

    @ColumnInfo(name = "last_sync_timestamp")
    var lastSyncTime = -1L

    @ColumnInfo(name = "is_hidden")
    var isHidden = false

    var status = 0

    @ColumnInfo(name = "is_deleted") var isDeleted: Boolean = false
    @ColumnInfo(name = "expiry_timestamp") var expiryTime: Long = 0
    @ColumnInfo(name = "is_saved") var isSaved: Boolean = false

    var fileType: Int = 0

    @ColumnInfo(name = "is_download_suc") var downloadSuc: Boolean = false
    @ColumnInfo var lastModifiedTime: Long = 0L;
    @ColumnInfo var fileSize: Long = 0L;

    companion object
}
