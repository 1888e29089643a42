/*
 * Polls a file every 300 ms until it has content or roughly eight seconds of delay have passed,
 * then posts message 1 to the activity's messageHandler either way, so the receiver gets the same
 * signal for a ready file and a timeout.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity.web

import android.net.Uri
import kotlinx.coroutines.delay
import java.io.File

suspend fun WhatsWebActivity.checkFilesAndCallback(isCamera: Boolean, datas: Array<Uri>?, path: String) {
    var checkTimes = 0
    val perNumber = 300
    // checkTimes counts milliseconds slept: with 300 ms steps the loop runs 27 times (300 × 27 =
    // 8100) before the bound fails.
    while (checkTimes < 8000) {
        delay(perNumber.toLong())
        checkTimes += perNumber
        if (isCamera) {
            val picUri = datas!![0]
            val file = File(picUri.path!!)
            file.exists()
            if (file.exists()) {
                "aboveLollipopCheckFilesAndCallback path: " + file.toURI()
            }
        }
        // With isCamera the first Uri's path is checked, so datas must then hold at least one Uri
        // with a path; otherwise the path argument is checked.
        val f = if (isCamera) File(datas!![0].path!!) else File(path)
        if (f.length() > 0) {
            messageHandler.sendEmptyMessage(1)
            return
        }
    }
    messageHandler.sendEmptyMessage(1)
}
