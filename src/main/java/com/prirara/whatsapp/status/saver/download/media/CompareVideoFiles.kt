package com.prirara.whatsapp.status.saver.download.media

import com.prirara.whatsapp.status.saver.download.data.entity.MediaEntity

internal suspend fun compareVideoFiles() {
    MediaCenter.compareVideos()
    // Observers are told only after compareVideos returns, with an empty list.
    MediaCenter.callbackHandler?.updateObserversFilesChanged(
        2,
        0,
        action = 0,
        ArrayList<MediaEntity>()
    )
}
