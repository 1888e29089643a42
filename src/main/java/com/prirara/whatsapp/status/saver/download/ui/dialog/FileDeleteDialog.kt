/*
 * Asks for confirmation of a delete with a cancel button and a delete button. Each button reports
 * to the optional callback and then dismisses the dialog.
 */
package com.prirara.whatsapp.status.saver.download.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.prirara.whatsapp.status.saver.download.R
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper

class FileDeleteDialog(context: Context) : Dialog(context) {

    interface Callback {

        fun onCancel()

        fun onDelete()
    }

    var callback: Callback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(1)
        setContentView(R.layout.dialog_file_delete)
        window?.let {
            // The width is about 80.8% of the display width, so a 1080 px display gives 873 px.
            it.attributes = it.attributes?.also { wlp ->
                wlp.width = (DateHelper.getDisplayWidth(it.context) * 0.80833334f).toInt()
            }
            // A transparent window background means only the inflated layout draws anything.
            val cd =
                ResourcesCompat.getDrawable(it.context.resources, android.R.color.transparent, null)
            it.setBackgroundDrawable(cd)
        }
        // callback is read at click time, so it can be set after construction, and when it is null
        // the button just dismisses.
        findViewById<TextView>(R.id.cancel).setOnClickListener {
            callback?.onCancel()
            dismiss()
        }
        findViewById<TextView>(R.id.delete).setOnClickListener {
            callback?.onDelete()
            dismiss()
        }
        val descriptionText: TextView = findViewById(R.id.description_text)
    }
}
