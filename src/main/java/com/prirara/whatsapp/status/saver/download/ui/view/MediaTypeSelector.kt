/*
 * Holds only the SelectCallback interface through which media type choices, such as
 * MediaSpinner's, are reported.
 */
package com.prirara.whatsapp.status.saver.download.ui.view

class MediaTypeSelector {
    interface SelectCallback {
        fun onSelected(type: Int, text: String, forceUpdate: Boolean = false, buryChooseAllPoint: Boolean = false)
    }
}
