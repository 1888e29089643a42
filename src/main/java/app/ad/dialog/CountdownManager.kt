/*
 * Holds a countdown of remaining milliseconds, loaded from the stored "VALUABLE_TIME_MILLIS"
 * preference, and broadcasts it to registered listeners as hour and minute digits. The value and
 * the listener list are shared state of this singleton. resetCountdown reloads the value from the
 * preference, and dispatchRemainingTime splits it and sends it out. Nothing here decrements the
 * value.
 */
package app.ad.dialog

import app.notification.tray.TimeFormatter
import app.settings.SettingsHelper
import com.prirara.whatsapp.status.saver.download.MyApp
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper
import com.prirara.whatsapp.status.saver.download.model.helper.PermissionHelper
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

/**
 * 倒计时管理器
 */
object CountdownManager {
    @JvmField
    val listeners: MutableList<TimeUpdateListener> = ArrayList<TimeUpdateListener>()
    /**
     * Read once when the object is first touched; 43200000 ms is twelve hours, used when the
     * preference is absent.
     */
    var remainingMillis = DateHelper.getLongPref(MyApp.appInstance, "VALUABLE_TIME_MILLIS",43200000L)
    @JvmStatic
    fun resetCountdown() {
        val startCount: Boolean = DateHelper.getBooleanPref(MyApp.appInstance, "START_COUNT_COUNTDOWN", false)
        var isNotificationListenerEnabled: Boolean=PermissionHelper.isNotificationListenerEnabled()
        // Replaces any in-memory value with the stored one; negative stored values are clamped to
        // zero next.
        remainingMillis = DateHelper.getLongPref(MyApp.appInstance, "VALUABLE_TIME_MILLIS", 43200000L)
        if (remainingMillis < 0) {
            remainingMillis = 0
        }
    }
    @JvmStatic
    fun dispatchRemainingTime() {
        // Premium users receive no updates at all.
        if (SettingsHelper.getInstance().isPremium) return
        if (remainingMillis < 0) {
            remainingMillis = 0
        }
        // For example, 43200000 gives 12 hours, and 45900000 gives 12 hours with remainder
        // 2700000.
        val hours = remainingMillis / (1000 * 60 * 60)
        // Continuing the example, a remainder of 2700000 gives 45 minutes.
        val minutes = (remainingMillis % (1000 * 60 * 60)) / (1000 * 60)

        val date = Date(remainingMillis)

        val timeFormat: SimpleDateFormat = TimeFormatter.timeFormat
        val currentDate = TimeFormatter.dateFormat.format(date)

        // Hours above 99 give a tens string of more than one digit, for example 125 hours gives
        // "12" and "5", producing "125:..".
        val hoursTens = (hours / 10).toString()
        val hoursOnes = (hours % 10).toString()
        val minutesTens = (minutes / 10).toString()
        val minutesOnes = (minutes % 10).toString()
        // For example, 12 hours and 5 minutes gives "12:05".
        val timeStr = hoursTens + hoursOnes + ":" + minutesTens + minutesOnes

        // Iterates the shared list directly, so listeners should not add or remove themselves
        // during a dispatch.
        for (listener in listeners) {
            listener.onTimeUpdated(
                hoursTens,
                hoursOnes,
                minutesTens,
                minutesOnes,
                timeStr
            )
        }
    }
}
