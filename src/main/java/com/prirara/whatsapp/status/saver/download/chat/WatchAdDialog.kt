/*
 * Shows a non-cancelable dialog whose three views each get a click listener built around the
 * dialog itself. A nested Builder keeps the context and callback in a PremiumPresenter and copies
 * the callback onto a new dialog in create(). onCreate then inflates the layout, sets the window
 * to 90% of the display width with a transparent background, and wires the listeners.
 */
package com.prirara.whatsapp.status.saver.download.chat

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import androidx.core.content.res.ResourcesCompat
import com.prirara.whatsapp.status.saver.download.databinding.DialogWatchAdBinding
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper
import app.ad.dialog.PremiumClickListener
import app.ad.dialog.PremiumDialogListener
import app.ad.dialog.PremiumPresenter
import app.ad.dialog.WatchAdClickListener
import app.ad.dialog.WatchAdDismissClickListener
import com.app.sdk.common.analytics.AnalyticsHelper

class WatchAdDialog(context: Context) : Dialog(context, 0) {

    /**
     * Set only by Builder.create; stays null when the dialog is constructed directly.
     */
    var adWatchCallback: PremiumDialogListener? = null
    lateinit var binding: DialogWatchAdBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogWatchAdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.apply {
            // For example, a 1080 px display gives a 972 px window; setAttributes applies the
            // changed width.
            attributes?.width = (DateHelper.getDisplayWidth(context) * 0.9f).toInt()
            setAttributes(attributes)
            setBackgroundDrawable(ResourcesCompat.getDrawable(context.resources, android.R.color.transparent, null))
        }
        // Back presses and taps outside the dialog do not close it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding.iconImage.setOnClickListener(WatchAdDismissClickListener(this))
        binding.rightDivider.setOnClickListener(WatchAdClickListener(this))
        binding.leftDivider.setOnClickListener(PremiumClickListener(this))
    }

    class Builder(context: Context) {
        private val commonParams: PremiumPresenter = PremiumPresenter(context)

        fun setCallback(adWatchCallback: PremiumDialogListener): Builder {
            commonParams.premiumListener = adWatchCallback
            return this
        }

        fun create(): WatchAdDialog {
            val watchAdDialog = WatchAdDialog(commonParams.context)
            watchAdDialog.adWatchCallback = commonParams.premiumListener
            return watchAdDialog
        }

        /**
         * Each call builds a new dialog through create() and logs the analytics event after
         * showing it.
         */
        fun show(): Unit {
            create().show()
            AnalyticsHelper.logEventWithLabel("add_time_way", "show")
        }
    }
}
