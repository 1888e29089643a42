/*
 * Awaits compareMusic and then, if a callback handler is set, reports code 8 with two zeros and an
 * empty list.
 */
package com.prirara.whatsapp.status.saver.download.media

import com.prirara.whatsapp.status.saver.download.data.entity.MediaEntity

public suspend fun MediaCenter.jobMusic() {
    compareMusic()
    val result: List<MediaEntity> = ArrayList()
    MediaCenter.fileCallbackHandler?.updateObserversFilesChanged(8, 0, 0, result)
}
