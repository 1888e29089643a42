/*
 * Confirms deletion of one media item from a dialog. On the positive button it wraps that item,
 * together with the view model's whole current list, in an OperationInfo and asks the view model
 * to delete it under the item's own file type.
 */
package com.prirara.whatsapp.status.saver.download.ui.fragment

import com.prirara.whatsapp.status.saver.download.bean.MediaBean
import com.prirara.whatsapp.status.saver.download.bean.OperationInfo
import com.prirara.whatsapp.status.saver.download.ui.view.CustomDialog

/**
 * Listener for deleting a single file.
 */
class DeleteFileListener(
    private val mediaFragment: MediaFragment,
    private val mediaBean: MediaBean
) : CustomDialog.SimpleDialogActionListener() {

    override fun onPositive() {
        val viewModel = mediaFragment.viewModel
        val fileType = mediaBean.mediaEntity.fileType
        // mediaLiveData must already hold a value here, because !! throws on null.
        val operationInfo = OperationInfo(listOf(mediaBean), viewModel.mediaLiveData.value!!.data)
        if ((operationInfo.operateList?.size  ?: 0)> 0) {
            viewModel.deleteFiles(operationInfo, fileType, true)
        }
    }
}
