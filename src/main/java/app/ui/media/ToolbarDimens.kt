/*
 * Toolbar paddings and a margin converted from dp to pixels once on first access; padding18 and
 * margin18 hold the same value.
 */
package app.ui.media

import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper

object ToolbarDimens {
    val padding16 = DateHelper.dpToPxSystem(16f)
    val padding24 = DateHelper.dpToPxSystem(24f)
    val padding15 = DateHelper.dpToPxSystem(15f)
    val padding18 = DateHelper.dpToPxSystem(18f)
    val padding20 = DateHelper.dpToPxSystem(20f)
    val margin18 = DateHelper.dpToPxSystem(18f)
}
