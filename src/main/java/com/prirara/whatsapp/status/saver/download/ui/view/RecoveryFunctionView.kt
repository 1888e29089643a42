/*
 * Keeps two shared-preference flags that decide whether the recovery feature reminder shows.
 * scheduleShowReminder sets SHOW_FUN_RECOVERY_REMINDER. showNewFunctionReminder returns true only
 * while that flag is set and HAS_ENTERED_RECOVERY is still false. The view itself adds only an
 * OnFunctionAction hook.
 */
package com.prirara.whatsapp.status.saver.download.ui.view

import android.content.Context
import android.content.pm.PackageManager
import android.util.AttributeSet
import android.widget.LinearLayout
import com.prirara.whatsapp.status.saver.download.MyApp
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper

/**
 * Recovery功能介绍
 */
class RecoveryFunctionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    LinearLayout(context, attrs, defStyle) {

    companion object {
        fun hasEnteredRecovery(): Boolean {
            return DateHelper.getBooleanPref(MyApp.appInstance, "HAS_ENTERED_RECOVERY", false)
        }

        /**
         * 设置显示Recovery提醒的标志
         */
        fun scheduleShowReminder(setForNewUser: Boolean) {
            // Throws NullPointerException if the application instance has not been set yet.
            val context = MyApp.appInstance!!
            var isFirstInstall = false
            try {
                context.packageManager.getPackageInfo(context.packageName, 0)?.apply {
                    // Equal install and update times mean no update has happened since install,
                    // for example 1000 == 1000 gives true. After any update, lastUpdateTime is
                    // later.
                    isFirstInstall = (firstInstallTime == lastUpdateTime)
                }
            } catch (e: PackageManager.NameNotFoundException) {
                // If the lookup fails, isFirstInstall stays false and the updated-install path
                // runs.
                e.printStackTrace()
            }
            // Fresh installs get the flag only when setForNewUser is true. Updated installs get it
            // whenever recovery has not yet been entered.
            if (isFirstInstall){
                //首次安装：仅在setForNewUser为true时设置
                if (setForNewUser && !hasEnteredRecovery()) {
                    val editor = DateHelper.getPrefsEditor(context)
                    editor.putBoolean("SHOW_FUN_RECOVERY_REMINDER", true)
                    // commit writes synchronously, so the flag is stored before the method
                    // returns.
                    editor.commit()
                }

            }else {
                if (!hasEnteredRecovery()) {
                    val editor = DateHelper.getPrefsEditor(context)
                    editor.putBoolean("SHOW_FUN_RECOVERY_REMINDER", true)
                    editor.commit()
                }
            }
        }

        fun showNewFunctionReminder(): Boolean {
            // Once recovery has been entered, the reminder stays off even though
            // SHOW_FUN_RECOVERY_REMINDER is still true.
            return if (DateHelper.getBooleanPref(MyApp.appInstance, "SHOW_FUN_RECOVERY_REMINDER", false)) {
                !DateHelper.getBooleanPref(MyApp.appInstance, "HAS_ENTERED_RECOVERY", false)
            } else {
                false
            }
        }
    }

    /**
     * The host sets this to receive onTry.
     */
    var onFunctionAction: OnFunctionAction? = null

    interface OnFunctionAction {
        fun onTry()
    }
}
