package app.notification.tray

import android.content.Context
import com.prirara.whatsapp.status.saver.download.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Date and time texts of the lists and viewers. dateFormat holds the date only, so callers can
 * parse its text back to compare days.
 */
object TimeFormatter {
    @JvmField
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    @JvmField
    val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    /** The day of a time, for grouping: "2024-05-31". */
    @JvmStatic
    fun format(millis: Long): String? = dateFormat.format(Date(millis))

    @JvmStatic
    fun formatDay(millis: Long): String = dateFormat.format(Date(millis))

    /** The clock time: "09:05". */
    @JvmStatic
    fun formatTime(millis: Long): String = timeFormat.format(Date(millis))

    @JvmStatic
    fun formatDate(millis: Long): String = dateFormat.format(Date(millis))

    /** A day header: "Today", "Yesterday" or the date. */
    @JvmStatic
    fun formatDate(context: Context, millis: Long): String {
        val days = Math.round(
            (dateFormat.parse(formatDay(System.currentTimeMillis()))!!.time - dateFormat.parse(formatDay(millis))!!.time) / 86400000.0
        )
        return when (days) {
            0L -> context.getString(R.string.today)
            1L -> context.getString(R.string.yesterday)
            else -> formatDate(millis)
        }
    }

    /** A media length: "0:07", "12:34" or "1:02:03". */
    @JvmStatic
    fun formatDuration(millis: Long): String {
        val seconds = maxOf(millis, 0L) / 1000
        return if (seconds >= 3600) {
            String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
        } else {
            String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60)
        }
    }
}
