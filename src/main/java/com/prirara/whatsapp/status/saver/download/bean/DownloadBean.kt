/*
 * Holds one download's URL, MIME type and names; fileType defaults to -1 and sits outside the
 * constructor, so equals, hashCode and copy ignore it.
 */
package com.prirara.whatsapp.status.saver.download.bean

data class DownloadBean(
    val url: String,
    val mimeType: String,
    val originName: String,
    var newFileName: String,
    var isDownloaded: Boolean = false,
) {
    var fileType = -1
}
