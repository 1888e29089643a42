/*
 * Holds a 24dp icon size converted to pixels once, on first access.
 */
package app.ui.media

import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper

object IconDimens {
    val iconSize24 = DateHelper.dpToPxSystem(24f)
}
