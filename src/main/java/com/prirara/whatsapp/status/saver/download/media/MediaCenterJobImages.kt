/*
 * Awaits compareImages and then, if a callback handler is set, reports code 1 with two zeros and
 * an empty list.
 */
package com.prirara.whatsapp.status.saver.download.media

import com.prirara.whatsapp.status.saver.download.data.entity.MediaEntity

public suspend fun MediaCenter.jobImages() {
    compareImages()
    val result: List<MediaEntity> = ArrayList()

    MediaCenter.fileCallbackHandler?.updateObserversFilesChanged(1, 0, 0, result)
}
