/*
 * Display model for one media file. Its identity and source fields are immutable, while download
 * state, modification time and progress can change. positionInOriginList defaults to -1, and
 * webExtraData starts null.
 */
package com.prirara.whatsapp.status.saver.download.bean

import android.net.Uri

open class DisplayMediaFile(
    val type: Int,
    val fileName: String,
    val filePath: String,
    val duration: Long = 0,
    var isDownloaded: Boolean = true,
    var lastModifiedTime: Long = 0,
    var progress: Long = 0,
    val fileExist: Boolean = true,
    val positionInOriginList: Int = -1,
    val useScopedStorageBehavior: Boolean = false,
    val fromRecent: Boolean = false,
    val uri: Uri
) {
    var webExtraData: WebFileExtraData? = null
}
