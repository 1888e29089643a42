/*
 * Carries a URL with optional content disposition and MIME type, plus a mutable flag for direct
 * download.
 */
package com.prirara.whatsapp.status.saver.download.bean

data class DownloadInfo(
    var downloadDirectly: Boolean,
    val url: String,
    val contentDisposition: String?,
    val mimetype: String?
)
