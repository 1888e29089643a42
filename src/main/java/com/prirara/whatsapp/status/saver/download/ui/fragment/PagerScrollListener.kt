/*
 * Makes the page a swipe settles on the dialog's current file, and repeats the switch-over steps
 * the delete dialog performs after a removal. Work is done only when scrolling reaches idle and
 * the snapped page differs from the one last handled.
 */
package com.prirara.whatsapp.status.saver.download.ui.fragment

import app.notification.tray.TimeFormatter
import com.prirara.whatsapp.status.saver.download.bean.DisplayMediaFile

import androidx.recyclerview.widget.RecyclerView

internal class PagerScrollListener(private val owner: FileDetailsDialogFragment<*>) : RecyclerView.OnScrollListener() {
    /**
     * Starts at -1, so the first settled page, including the opening one, is always handled.
     */
    private var currentPage = -1  // 记录当前页面索引

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return
        }
        val snapView = owner.pagerSnapHelper.findSnapView(owner.layoutManager) ?: return
        val page = owner.layoutManager.getPosition(snapView)
        // Skips a page already handled and any index outside files, such as a stale position just
        // after a removal.
        if (page == currentPage || page !in owner.files.indices) {
            return
        }
        currentPage = page
        // The page that came to rest becomes the current file, the way a deletion switches it.
        @Suppress("UNCHECKED_CAST")
        val details = owner as FileDetailsDialogFragment<DisplayMediaFile>
        // Pauses before position moves, so the pause acts on the video that was playing.
        details.pausePlayback()
        details.currentFile?.progress = 0
        details.position = page
        details.currentFile = details.files[page]
        details.currentFile?.let { file ->
            details.mediaType = file.type
            details.updateDateLabel(file)
            if (details.isVideoLike()) {
                details.binding.tvDuration.text = TimeFormatter.formatDuration(file.duration)
            }
        }
        details.updateButtonVisibility(details.mediaType)
    }
}
