/*
 * Answers the positive button of a storage-target dialog. Type 0 switches at once, while type 1
 * and any other type first check that the package at index 1 or 2 of whatsAppPackages has a launch
 * intent. A missing app shows a not-installed toast. switchApp uses its default show value of
 * true, so it opens the loading dialog.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity

import com.prirara.whatsapp.status.saver.download.MyApp
import com.prirara.whatsapp.status.saver.download.R
import app.download.ui.dialog.DialogClickListener
import app.storage.paths.StoragePaths
import app.util.ToastUtil

class SwitchAppDialogClickListener(private val activity: HomeActivity) : DialogClickListener {
    override fun onNegativeClick() {}
    override fun onPositiveClick(type: Int) {
        when(type) {
            0 -> activity.switchApp(0)
            1 -> {
                // A null launch intent is treated as the app not being installed.
                val intent = MyApp.appInstance.packageManager.getLaunchIntentForPackage(StoragePaths.whatsAppPackages[1])
                if(intent == null) { ToastUtil.showFormattedToast(activity.getString(R.string.app_not_installed, "WhatsApp Business"), 0) }
                else { activity.switchApp(1) }
            }
            else -> {
                val intent = MyApp.appInstance.packageManager.getLaunchIntentForPackage(StoragePaths.whatsAppPackages[2])
                if(intent == null) { ToastUtil.showFormattedToast(activity.getString(R.string.app_not_installed, "GBWhatsApp"), 0) }
                else { activity.switchApp(2) }
            }
        }
    }
}
