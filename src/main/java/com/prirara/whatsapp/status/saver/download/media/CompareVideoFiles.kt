/*
 * Runs compareVideos, then notifies file observers once, passing 2, zero indices and an empty
 * list.
 */
package com.prirara.whatsapp.status.saver.download.media

import com.prirara.whatsapp.status.saver.download.data.entity.MediaEntity

internal suspend fun compareVideoFiles() {
    compareVideos()
    MediaCenter.fileCallbackHandler?.updateObserversFilesChanged(
        2,
        0,
        endIndex = 0,
        ArrayList<MediaEntity>()
    )
}
