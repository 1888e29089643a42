/*
 * Wraps one MessageDetector in a field that Java reads directly.
 */
package app.ad.dialog

import com.prirara.whatsapp.status.saver.download.chat.MessageDetector

class DetectorHolder(
    @field:JvmField val detector: MessageDetector
)
