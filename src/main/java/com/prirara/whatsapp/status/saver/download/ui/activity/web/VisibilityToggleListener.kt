/*
 * Function object that swaps two views of the activity's binding: true shows imageView and hides
 * bottomLayout, false does the reverse.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity.web

import android.view.View

class VisibilityToggleListener(private val activity: WhatsWebActivity) : (Boolean?) -> Unit {
    override fun invoke(visible: Boolean?) {
        // The value must not be null.
        if (visible!!) {
            activity.binding.bottomLayout.visibility = View.GONE
            activity.binding.imageView.visibility = View.VISIBLE
        } else {
            activity.binding.imageView.visibility = View.GONE
            activity.binding.bottomLayout.visibility = View.VISIBLE
        }
    }
}
