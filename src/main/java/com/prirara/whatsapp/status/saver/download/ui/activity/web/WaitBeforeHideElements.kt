/*
 * Suspends the calling coroutine for 500 ms and does nothing else.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity.web

import kotlinx.coroutines.delay

suspend fun WhatsWebActivity.waitBeforeHideElements() {
    delay(500)
}
