/*
 * Handles the buttons of MediaFragment's file details dialog. Back pops the activity's fragment
 * back stack. Delete forwards the position and file to the view model under the current type.
 * Repost and share build a content Uri for the file and hand it to DateHelper's sharing calls.
 */
package com.prirara.whatsapp.status.saver.download.ui.fragment

import app.fragment.callback.DefaultMediaActionListener
import com.prirara.whatsapp.status.saver.download.bean.DisplayMediaFile
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper
import java.io.File

/**
 * Listener for actions within the file details dialog.
 */
class DetailsActionListener(private val mediaFragment: MediaFragment) : DefaultMediaActionListener() {

    override fun onBack() {
        // Any exception from popping the back stack is printed and swallowed, so a back press here
        // cannot crash the app.
        try {
            mediaFragment.activity?.supportFragmentManager?.popBackStack()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDelete(selectedPosition: Int, displayMediaFile: DisplayMediaFile) {
        val viewModel = mediaFragment.viewModel
        val currentType = mediaFragment.currentType
        viewModel.deleteData(selectedPosition, displayMediaFile, currentType, false)
    }

    override fun onRepost(selectedPosition: Int, displayMediaFile: DisplayMediaFile) {
        val file = File(displayMediaFile.filePath)
        // Repost and share do nothing when the file is no longer on disk, so no Uri is built for a
        // missing path.
        if (file.exists()) {
            mediaFragment.activity?.let { activity ->
                DateHelper.shareMultipleToSelectedApp(activity, arrayListOf(DateHelper.getFileUri(activity, file)))
            }
        }
    }

    override fun onShare(selectedPosition: Int, displayMediaFile: DisplayMediaFile) {
        val file = File(displayMediaFile.filePath)
        if (file.exists()) {
            // requireContext throws if the fragment is detached, whereas onRepost quietly skips
            // when activity is null.
            val shareUri = DateHelper.getFileUri(mediaFragment.requireContext(), file)
            "shareFile shareUri: $shareUri"
            DateHelper.shareMultiple(mediaFragment.requireContext(), arrayListOf(shareUri))
        }
    }
}
