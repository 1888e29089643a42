/*
 * Singleton factory that returns a new Handler bound to the main looper on each call.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity.web

import android.os.Handler
import android.os.Looper

object UiHandleInitializer : () -> Handler {
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
