/*
 * Checks and requests the permissions the app relies on: notification listener access, legacy
 * storage access, and a persisted folder grant on Android 11 and later. The check functions read
 * state through MyApp.appInstance rather than a passed context, while the settings opener uses the
 * caller's context to start an activity. RequestListener lets callers receive a granted or denied
 * outcome, and SimpleRequestListener supplies empty callbacks.
 */
package com.prirara.whatsapp.status.saver.download.model.helper

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.prirara.whatsapp.status.saver.download.MyApp
import com.prirara.whatsapp.status.saver.download.service.WANotificationListenerService

object PermissionHelper {

    /**
     * 获取系统通知监听权限
     */
    @JvmStatic
    fun openNotificationListenerSettings(context: Context): Boolean {
        // Returns true once an activity starts, first through the standard notification-listener
        // settings action. If no activity handles that action, it tries an explicit Settings
        // component instead, and returns false if that also throws.
        try {
            val intent = Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)

            // 可选：尝试直接跳转到应用的通知监听设置
            val cn = context.packageName + "/" + WANotificationListenerService::class.java.name

            // The key is "package/listener class", for example the app package plus "/" plus the
            // service's full class name, passed both as a top-level extra and inside a bundle.
            intent.putExtra(":settings:fragment_args_key", cn)
            val extras = android.os.Bundle()
            extras.putString(":settings:fragment_args_key", cn)
            intent.putExtra(":settings:show_fragment_args", extras)

            context.startActivity(intent)
            return true
        } catch (e: ActivityNotFoundException) {
            try {
                // 备用方法
                val intent = Intent()
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                // This explicit component in the system Settings package is only tried after the
                // action above found no activity.
                intent.component = ComponentName("com.android.settings",
                    "com.android.settings.Settings\$NotificationAccessSettingsActivity")
                intent.putExtra(":settings:show_fragment", "NotificationAccessSettings")

                // 可选：尝试直接跳转到应用的通知监听设置
                val cn = context.packageName + "/" + WANotificationListenerService::class.java.name
                intent.putExtra(":settings:fragment_args_key", cn)
                val extras = android.os.Bundle()
                extras.putString(":settings:fragment_args_key", cn)
                intent.putExtra(":settings:show_fragment_args", extras)

                context.startActivity(intent)
                return true
            } catch (e: Exception) {
                // Failure is only logged, and execution falls through to return false.
                e.printStackTrace()
            }
        }
        return false
    }

    @JvmStatic
    fun hasMediaFolderPermission(): Boolean {
        // Below Android 11 no folder grant is required, so the check passes straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val uriPermissions = MyApp.appInstance.contentResolver.persistedUriPermissions
            if (uriPermissions.size > 0) {
                for (uriPermission in uriPermissions) {
                    // Requires an exact string match with this one tree URI among the persisted
                    // grants, so a grant for any other folder does not count.
                    if (uriPermission.uri.toString() == "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia") {
                        return true
                    }
                }
            }
        } else {
            return true
        }
        return false
    }

    @JvmStatic
    fun isNotificationListenerEnabled(): Boolean {
        val packageNames = NotificationManagerCompat.getEnabledListenerPackages(MyApp.appInstance)
        // Matches by package name, so any enabled listener component of this app counts, not only
        // WANotificationListenerService.
        return packageNames.contains(MyApp.appInstance.packageName)
    }

    /**
     * True below Android 6 and on Android 11 and later without checking any grant, so the runtime
     * check only runs on the versions in between.
     */
    @JvmStatic
    fun hasStoragePermission(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                || ContextCompat.checkSelfPermission(
            MyApp.appInstance,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED

    interface RequestListener {
        fun onGranted()
        fun onDenied()
    }

    /**
     * Empty callbacks make this usable wherever a listener is required but no reaction is wanted.
     */
    class SimpleRequestListener : RequestListener {
        override fun onGranted() {
        }

        override fun onDenied() {
        }
    }
}
