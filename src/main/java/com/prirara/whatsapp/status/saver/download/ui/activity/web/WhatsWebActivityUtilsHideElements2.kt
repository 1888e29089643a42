package com.prirara.whatsapp.status.saver.download.ui.activity.web

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Part2 starts only after Part1 returns, so the main-thread step sees its results.
 */
private suspend fun WhatsWebActivity.utilsHideElements2() {
    // Background step first, then the page is updated on the main thread
    withContext(Dispatchers.IO) {
        utilsHideElements2Part1()
    }
    withContext(Dispatchers.Main) {
        this@utilsHideElements2.utilsHideElements2Part2()
    }
}
