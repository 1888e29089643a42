/*
 * Declares the callbacks for actions on one displayed media item at a list position, plus a back
 * action.
 */
package app.fragment.callback

import com.prirara.whatsapp.status.saver.download.bean.DisplayMediaFile

abstract class MediaActionListener {
    abstract fun onShare(position: Int, item: DisplayMediaFile)
    /**
     * A caller that leaves out isDownloaded passes false, and overriders inherit that default.
     */
    abstract fun onDownload(position: Int, item: DisplayMediaFile, isDownloaded : Boolean = false)
    abstract fun onRepost(position: Int, item: DisplayMediaFile)
    abstract fun onDelete(position: Int, item: DisplayMediaFile)
    abstract fun onBack()
}
