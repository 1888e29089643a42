package com.prirara.whatsapp.status.saver.download.ui.activity

internal fun refreshAfterDeleteAll(activity: ChatMsgActivity) {
    // mAdapter is lateinit; skip the refresh when it has not been set up yet
    val mAdapter = try {
        activity.mAdapter
    } catch (e: UninitializedPropertyAccessException) {
        null
    }
    if (mAdapter != null) {
        // This is the list emptied by deleteAllMsgDeleteRows.
        mAdapter.setItems(activity.msgTypeList)
    }
}
