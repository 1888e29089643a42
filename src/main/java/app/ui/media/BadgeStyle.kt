/*
 * Shared badge sizes in pixels and colours, converted from dp once on first access; strokeWidth
 * and cornerRadius are Float for drawing calls.
 */
package app.ui.media

import android.graphics.Color
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper

object BadgeStyle {
    val textSize14 = DateHelper.dpToPxSystem(14f)
    val margin7 = DateHelper.dpToPxSystem(7f)
    val margin6 = DateHelper.dpToPxSystem(6f)
    val colorWhite = Color.parseColor("#FFFFFF")
    val colorPink = Color.parseColor("#FF395E")
    val strokeWidth = DateHelper.dpToPxSystem(1f).toFloat()
    val cornerRadius = DateHelper.dpToPxSystem(3f).toFloat()
}
