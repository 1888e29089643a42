/*
 * Awaits compareAudio and then, if a callback handler is set, reports code 4 with two zeros and an
 * empty list.
 */
package com.prirara.whatsapp.status.saver.download.media

import com.prirara.whatsapp.status.saver.download.data.entity.MediaEntity

public suspend fun MediaCenter.jobAudio() {
    compareAudio()
    val result: List<MediaEntity> = ArrayList()

    MediaCenter.fileCallbackHandler?.updateObserversFilesChanged(4, 0, 0, result)
}
