/*
 * Listener for download events: one method passes a DownloadBean to isDownloaded, and the other
 * delivers a DownloadResult.
 */
package app.download.ui.listener

import com.prirara.whatsapp.status.saver.download.bean.DownloadBean
import com.prirara.whatsapp.status.saver.download.download.DownloadResult

public interface DownloadEventListener {
    public fun isDownloaded(downloadBean: DownloadBean)
    public fun onDownloadCallback(downloadResult: DownloadResult)
}
