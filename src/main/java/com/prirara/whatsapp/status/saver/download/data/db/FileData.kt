/*
 * A LitePal-persisted record of a media file, holding its name, paths, MIME and file type, hash,
 * download flag, timestamps and duration, with empty or zero defaults.
 */
package com.prirara.whatsapp.status.saver.download.data.db

import org.litepal.crud.LitePalSupport

open class FileData : LitePalSupport() {
    var fileName: String = ""
    var filePath = ""
    var originFileName: String = ""
    var mimeType: String = ""
    var hash: String = ""
    var fileType = 0
    var downloadSuc: Boolean = false
    var id: Long = 0L
    var lastModifiedTime: Long = 0L;
    var duration: Long = 0L;
}
