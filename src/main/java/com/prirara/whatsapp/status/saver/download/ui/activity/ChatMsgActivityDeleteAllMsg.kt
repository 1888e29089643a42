/*
 * Runs deleteAllMsgDeleteRows on the IO dispatcher, then refreshAfterDeleteAll on Main, so the
 * refresh starts only after deletion returns.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun deleteAllMsgTask(activity: ChatMsgActivity) {
    withContext(Dispatchers.IO) {
        deleteAllMsgDeleteRows(activity)
    }
    withContext(Dispatchers.Main) {
        refreshAfterDeleteAll(activity)
    }
}
