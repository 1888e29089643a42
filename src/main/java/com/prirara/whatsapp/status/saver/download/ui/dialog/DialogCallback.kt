/*
 * Dialog callbacks with empty default bodies, so implementers override only the events they need.
 */
package com.prirara.whatsapp.status.saver.download.ui.dialog

interface DialogCallback {

    fun onDismiss() {

    }

    fun onPositive() {

    }

    fun onNegative() {

    }
}
