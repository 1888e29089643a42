/*
 * Wraps a MediaEntity as an audio list item. The duration and absolutePath getters always read the
 * entity, while progress and isPlaying hold playback state here. itemType is 8.
 */
package com.prirara.whatsapp.status.saver.download.bean

import app.media.model.MediaItem

import com.prirara.whatsapp.status.saver.download.data.entity.MediaEntity

class AudioEntity(mediaEntity: MediaEntity, isChecked: Boolean, fileExist: Boolean = true, dateEntity: DateEntity?) :
    MediaBean(mediaEntity, isChecked, fileExist, dateEntity), MediaItem {
    override var duration: Long = 0
        get() = mediaEntity.duration
    override var progress: Int = 0
    override var isPlaying = false
    override var audioType: Int = 8
    override var absolutePath: String = ""
        get() = mediaEntity.absolutePath

    override val itemType: Int get() = 8
}
