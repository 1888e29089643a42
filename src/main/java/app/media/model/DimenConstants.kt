/*
 * Pixel sizes converted from dp once, when the object first loads. They are stored as Float values
 * for Java callers to read directly.
 */
package app.media.model

import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper

object DimenConstants {
    @JvmField
    val LINE_WIDTH_SMALL = DateHelper.dpToPxSystem(1.67f).toFloat()
    
    @JvmField
    val LINE_WIDTH_LARGE = DateHelper.dpToPxSystem(2.67f).toFloat()
    
    @JvmField
    val LINE_WIDTH_TINY = DateHelper.dpToPxSystem(0.83f).toFloat()
    
    @JvmField
    val RADIUS_LARGE = DateHelper.dpToPxSystem(13f).toFloat()
}
