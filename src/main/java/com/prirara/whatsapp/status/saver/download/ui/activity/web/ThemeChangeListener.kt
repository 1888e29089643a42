/*
 * Function object that calls the activity's checkThemeStyle on every call and ignores the Boolean
 * passed in.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity.web

class ThemeChangeListener constructor(private val activity: WhatsWebActivity) : (Boolean?) -> Unit {
    override fun invoke(value: Boolean?) {
        activity.checkThemeStyle()
    }
}
