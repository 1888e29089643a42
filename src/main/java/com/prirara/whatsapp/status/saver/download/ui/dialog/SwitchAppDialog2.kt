/*
 * Shows a dialog with three selectable app items and a close button, and reports the chosen item's
 * index to a DialogClickListener. Callers go through Builder. setType and setCallback store values
 * in a DialogBuilder. show() logs an analytics event, then builds the dialog and copies the stored
 * type and listener into it before showing it. When the dialog is shown, onCreate binds the three
 * item views and calls selectApp to highlight the stored type. Calling selectApp with dismissAfter
 * true closes the dialog and passes the index on to the listener.
 */
package com.prirara.whatsapp.status.saver.download.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import com.prirara.whatsapp.status.saver.download.R
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper
import com.prirara.whatsapp.status.saver.download.ui.view.RecoverySwitchAppItemView
import com.app.sdk.common.analytics.AnalyticsHelper
import app.download.ui.dialog.DialogBuilder
import app.download.ui.dialog.DialogClickListener
import app.download.ui.dialog.FirstOptionClickListener
import app.download.ui.dialog.NegativeClickListener
import app.download.ui.dialog.SecondOptionClickListener
import app.download.ui.dialog.ThirdOptionClickListener

class SwitchAppDialog2(context: Context) : Dialog(context) {
    /**
     * Index of the highlighted item, where 0, 1 and 2 map to the three items in selectApp; it
     * stays 0 unless the builder supplies another type.
     */
    private var selectedType = 0
    @JvmField
    var listener: DialogClickListener? = null
    /**
     * These views are bound in onCreate, so selectApp must not run before the dialog is created,
     * or reading them throws UninitializedPropertyAccessException.
     */
    private lateinit var vWhatsapp: RecoverySwitchAppItemView
    private lateinit var vWhatsappBusiness: RecoverySwitchAppItemView
    private lateinit var vGBWhatsapp: RecoverySwitchAppItemView

    class Builder(context: Context) {
        private val params = DialogBuilder(context)

        /**
         * This is private, so a dialog is built only through show(). The type and listener are
         * copied in before show() triggers onCreate, which reads selectedType.
         */
        private fun create(): SwitchAppDialog2 {
            return SwitchAppDialog2(params.context).apply {
                selectedType = params.type
                listener = params.listener
            }
        }

        fun setType(type: Int): Builder {
            params.type = type
            return this
        }

        fun setCallback(actionCallback: DialogClickListener): Builder {
            params.listener = actionCallback
            return this
        }

        fun show() {
            AnalyticsHelper.logEventWithLabel("reco_switch", "show")
            create().show()
        }
    }

    /**
     * Types 0, 1 and 2 each turn exactly one item on and the other two off. Any other value is
     * still stored in selectedType but leaves the item states unchanged.
     */
    fun selectApp(type: Int, dismissAfter: Boolean) {
        selectedType = type
        when (type) {
            0 -> {
                vWhatsapp.setState(true)
                vWhatsappBusiness.setState(false)
                vGBWhatsapp.setState(false)
            }
            1 -> {
                vWhatsapp.setState(false)
                vWhatsappBusiness.setState(true)
                vGBWhatsapp.setState(false)
            }
            2 -> {
                vWhatsapp.setState(false)
                vWhatsappBusiness.setState(false)
                vGBWhatsapp.setState(true)
            }
        }
        // The dialog is dismissed first and the listener is called afterwards with the stored
        // index.
        if (dismissAfter) {
            dismiss()
            listener?.onPositiveClick(selectedType)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before setContentView, because Android rejects window feature requests
        // once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_switch_app)

        window?.run {
            attributes = attributes?.apply {
                // The width is a fixed fraction of the display width; for example, a 1080 px
                // display gives (1080 * 0.8166667).toInt() = 882 px.
                width = (DateHelper.getDisplayWidth(context) * 0.8166667f).toInt()
            }
            // A transparent window background replaces the default dialog background, so only the
            // layout's own drawing shows.
            setBackgroundDrawable(
                ResourcesCompat.getDrawable(
                    context.resources,
                    android.R.color.transparent,
                    null
                )
            )
        }
        // Each !! here throws if the layout lacks that id.
        findViewById<ImageView>(R.id.iv_close)!!.setOnClickListener(NegativeClickListener(this))
        vWhatsapp = findViewById<RecoverySwitchAppItemView>(R.id.item_switch_app_wp)!!
        vWhatsappBusiness = findViewById<RecoverySwitchAppItemView>(R.id.item_switch_app_business)!!
        vGBWhatsapp = findViewById<RecoverySwitchAppItemView>(R.id.item_switch_app_gb)!!
        vWhatsapp.setOnClickListener(FirstOptionClickListener(this))
        vWhatsappBusiness.setOnClickListener(SecondOptionClickListener(this))
        vGBWhatsapp.setOnClickListener(ThirdOptionClickListener(this))
        // Highlights the builder's type on first display without closing the dialog or calling the
        // listener.
        selectApp(selectedType, false)
    }
}
