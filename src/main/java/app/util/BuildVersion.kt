/*
 * Reports whether the device runs API level 30 (Android 11) or higher.
 */
package app.util

import android.os.Build

object BuildVersion {
    @JvmStatic
    fun isAndroid11OrLater(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
}
