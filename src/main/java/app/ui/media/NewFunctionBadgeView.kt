/*
 * A FrameLayout that inflates a title and an indicator view from a layout and shows the indicator
 * only while showNewFunctionReminder is true.
 */
package app.ui.media

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.prirara.whatsapp.status.saver.download.R
import com.prirara.whatsapp.status.saver.download.ui.view.RecoveryFunctionView

class NewFunctionBadgeView(context: Context) : FrameLayout(context, null, 0) {
    val titleView: TextView
    private val indicatorView: View
    var showNewFunctionReminder: Boolean = false

    init {
        inflate(context, R.layout.view_new_function_condition, this)
        titleView = findViewById(R.id.text)
        indicatorView = findViewById(R.id.reminder)
    }

    fun setText(resId: Int) {
        titleView.text = context.getString(resId)
    }

    /**
     * This method can only turn the flag off: when it is true,
     * RecoveryFunctionView.showNewFunctionReminder() replaces it, and when it is false it stays
     * false, so a caller must set it true again to re-check.
     */
    fun refreshVisibility() {
        if (showNewFunctionReminder) {
            val remindEnabled = RecoveryFunctionView.showNewFunctionReminder()
            if (showNewFunctionReminder != remindEnabled) {
                showNewFunctionReminder = remindEnabled
            }
        }
        indicatorView.visibility = if (showNewFunctionReminder) View.VISIBLE else View.GONE
    }
}
