package app.permission

import app.ui.activities.ActivityStack
import com.prirara.whatsapp.status.saver.download.R
import com.prirara.whatsapp.status.saver.download.ui.activity.BaseActivity
import com.prirara.whatsapp.status.saver.download.ui.view.CustomDialog

/**
 * The dialog shown once storage access was refused for good: it explains why the access is needed
 * and its button opens the app's settings page.
 */
object PermissionGuide {
    @JvmStatic
    fun applyPermissionProductDialog() {
        val activity = ActivityStack.getTopActivity() as? BaseActivity<*> ?: return
        CustomDialog.showWarningDialog(
            activity,
            activity.getString(R.string.permission_denied_settings),
            BaseActivity.SettingsDialogListener(activity)
        )
    }
}
