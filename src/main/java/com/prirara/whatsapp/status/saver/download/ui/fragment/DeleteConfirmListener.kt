package com.prirara.whatsapp.status.saver.download.ui.fragment

import com.prirara.whatsapp.status.saver.download.bean.DisplayMediaFile
import com.prirara.whatsapp.status.saver.download.ui.view.CustomDialog
import app.notification.tray.TimeFormatter

internal class DeleteConfirmListener(
    private val owner: FileDetailsDialogFragment<DisplayMediaFile>,
    private val isLastItem: Boolean
) : CustomDialog.SimpleDialogActionListener() {
    /**
     * Cancelling resumes playback only for video types that are not paused.
     */
    override fun onNegative() {
        super.onNegative()
        //还原视频播放状态
        if (owner.isVideoLike() && !owner.isPaused) {
            owner.playIfNotPaused()
            owner.togglePlayIcon()
        }
    }

    override fun onPositive() {
        // When positionInOriginList is not -1 it is reported as the index; otherwise the pager
        // index is used.
        val index = if (owner.files[owner.position].positionInOriginList != -1) {
            owner.files[owner.position].positionInOriginList
        } else {
            owner.position
        }
        // Update the callback
        if (owner.operationCallback != null) {
            // Called before the removal below, so files[position] is still the deleted file.
            owner.operationCallback!!.onDelete(index, owner.files[owner.position])
        }

        // Pause current video
        owner.isPaused = true
        // isPaused is set first because pausePlayback acts only when it is true.
        owner.pausePlayback()

        // Reset progress bar, text view
        owner.binding.seekBar.progress = 0
        owner.binding.tvProgress.text = "00:00"

        // Remove current item in the list, and use notifyItemRemoved for rv
        owner.files.removeAt(owner.position)
        // Uses the old position, before it is adjusted below.
        owner.adapter.notifyItemRemoved(owner.position)

        // Refresh the remaining pages when the removed item was not the last one
        if (!isLastItem) {
            if (owner.isVideoLike()) {
                owner.adapter.notifyDataSetChanged()
            } else {
                // Rebinds every page from the removed index to the end, since their indices
                // shifted by one.
                owner.adapter.notifyItemRangeChanged(owner.position, owner.files.size - owner.position)
            }
        }

        // If files becomes empty after deletion, close the fragment
        if (owner.files.size <= 0) {
            owner.dismiss()
            return
        }

        // Adjust position based on the current size
        val newPosition = if (owner.position > 0 && owner.position < owner.files.size) {
            owner.position
        } else if (owner.position >= owner.files.size) {
            // Removing the last page steps back one. Example: 3 files at position 2 leave 2 files,
            // so the new position is 1.
            owner.files.size - 1
        } else {
            0
        }
        // Clears progress on the removed file before currentFile is switched.
        owner.currentFile?.progress = 0
        owner.position = newPosition

        // Switch to the file now at the current position
        owner.currentFile = owner.files[owner.position]

        // Update media type, date label, and visibility based on file type
        owner.currentFile?.let { currentFile ->
            owner.mediaType = currentFile.type
            owner.updateDateLabel(currentFile)
            if (owner.isVideoLike()) {
                owner.binding.tvDuration.text = TimeFormatter.formatDuration(currentFile.duration)
            }
        }

        val isPaused = owner.isPaused
        // Update button visibility based on the updated file type

        owner.updateButtonVisibility(owner.mediaType)

        // Check if the files are empty again and close fragment if necessary
        owner.dismissIfEmpty()

    }
}
