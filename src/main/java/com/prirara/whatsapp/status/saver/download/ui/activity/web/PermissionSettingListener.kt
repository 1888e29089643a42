/*
 * Dialog listener whose positive action opens the system app-details settings screen for this app,
 * where its permissions can be changed; the negative action does nothing.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity.web

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.prirara.whatsapp.status.saver.download.ui.view.CustomDialog

class PermissionSettingListener constructor(private val activity: WhatsWebActivity) : CustomDialog.OnDialogActionListener {
    override fun onPositive() {
        val intent = Intent()
        // The settings screen starts as its own task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The package: scheme with packageName selects this app's page.
        intent.data = Uri.parse("package:" + activity.packageName)
        activity.startActivity(intent)
    }

    override fun onNegative() {}
}
