/*
 * Callback that receives a DownloadResult on success; it has no method for failure.
 */
package app.download.callback

import com.prirara.whatsapp.status.saver.download.download.DownloadResult

public interface DownloadCallback {
    fun onSuccess(downloadResult: DownloadResult)
}
