/*
 * On dialog confirmation, collects every checked MediaBean from the view model's current list and
 * sends them for deletion under the type currently picked in the fragment's filter.
 */
package com.prirara.whatsapp.status.saver.download.ui.fragment

import com.prirara.whatsapp.status.saver.download.bean.MediaBean
import com.prirara.whatsapp.status.saver.download.bean.OperationInfo
import com.prirara.whatsapp.status.saver.download.ui.view.CustomDialog

/**
 * Listener for deleting all selected files.
 */
class DeleteSelectedListener(private val mediaFragment: MediaFragment) : CustomDialog.SimpleDialogActionListener() {

    override fun onPositive() {
        val viewModel = mediaFragment.viewModel
        val currentType = mediaFragment.currentType
        val mediaData = viewModel.mediaLiveData.value!!

        val list = mediaData.data
        "filterSpecifiedData files size: ${list?.size}"

        // Entries of other types are dropped even if checked, and a null list becomes an empty
        // selection, so the size check below then skips the delete call.
        val toDelete = list?.filter { it is MediaBean && it.isChecked } ?: emptyList()
        val operationInfo = OperationInfo(toDelete, list)
        "deleteSelectedFiles deleteList size: ${operationInfo.operateList?.size}"

        if ((operationInfo.operateList?.size ?: 0) > 0) {
            // This passes false where the single-file listener passes true.
            viewModel.deleteFiles(operationInfo, currentType, false)
        }
    }
}
