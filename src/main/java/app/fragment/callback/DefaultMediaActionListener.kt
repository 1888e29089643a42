/*
 * Gives empty bodies for share, download, repost and back, so a subclass has to implement only
 * onDelete, which stays abstract.
 */
package app.fragment.callback

import com.prirara.whatsapp.status.saver.download.bean.DisplayMediaFile

abstract class DefaultMediaActionListener : MediaActionListener() {

    override fun onShare(position: Int, item: DisplayMediaFile) {
    }

    override fun onDownload(position: Int, item: DisplayMediaFile, isDownloaded: Boolean) {

    }

    override fun onRepost(position: Int, item: DisplayMediaFile) {

    }

    override fun onBack() {
    }

}
