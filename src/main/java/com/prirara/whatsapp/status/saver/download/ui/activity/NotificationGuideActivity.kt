/*
 * Shows the notification guide layout, registers the activity with ActivityStack and sets
 * ConfigFlags.enabled to false. Clicks on the root view go to NotificationGuideCloseClick, and
 * onDestroy removes the activity from ActivityStack.activities.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity

import android.app.Activity
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.prirara.whatsapp.status.saver.download.R
import app.config.flags.ConfigFlags
import app.ui.activities.ActivityStack
import app.ui.listeners.NotificationGuideCloseClick

class NotificationGuideActivity : Activity() {

    companion object{
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_guide)
        ActivityStack.addActivity(this)
        ConfigFlags.enabled = false

        // The !! throws NullPointerException if the layout has no root_view.
        findViewById<ConstraintLayout>(R.id.root_view)!!.setOnClickListener(NotificationGuideCloseClick(this))
    }

    override fun onDestroy() {
        ActivityStack.activities.remove(this)
        super.onDestroy()
    }

}
