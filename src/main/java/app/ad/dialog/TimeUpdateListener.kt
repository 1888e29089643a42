/*
 * Receives the countdown as separate digits plus the formatted "HH:MM" string.
 */
package app.ad.dialog

/**
 * 时间更新监听器
 */
interface TimeUpdateListener {
    fun onTimeUpdated(hTens: String, hOnes: String, mTens: String, mOnes: String, timeStr: String)
}
