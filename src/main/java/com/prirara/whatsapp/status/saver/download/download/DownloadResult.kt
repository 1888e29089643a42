/*
 * Download outcome: result code, file type, optional bean, content hash.
 */
package com.prirara.whatsapp.status.saver.download.download

import com.prirara.whatsapp.status.saver.download.bean.DownloadBean

data class DownloadResult(var resultType: Int, var fileType: Int, var downloadBean: DownloadBean?) {
   var hash = ""
}
