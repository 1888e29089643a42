/*
 * Handles web view download requests by recording the URL on the activity, and for blob URLs
 * stores a DownloadInfo and either shows the download dialog or starts the download at once.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity.web

import android.webkit.DownloadListener
import com.prirara.whatsapp.status.saver.download.bean.DownloadInfo

class WhatsWebDownloadListener(private val activity: WhatsWebActivity) : DownloadListener {

    override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?,
                                 mimetype: String?, contentLength: Long) {

        if (url == null) return
        activity.currentUrl = url
        // Only URLs containing blob go further; others stop after currentUrl is set.
        if (url.contains("blob")) {
            // A null or empty MIME type gives DownloadInfo with false and a dialog; a known type
            // gives true and an immediate startDownload with the stored info.
            if (mimetype.isNullOrEmpty()) {
                activity.downloadInfo =
                    DownloadInfo(false, url, contentDisposition, mimetype)
                activity.showDownloadDialog()
            } else {
                activity.downloadInfo =
                    DownloadInfo(true, url, contentDisposition, mimetype)
                activity.startDownload(activity.downloadInfo)
            }
        }

    }
}
