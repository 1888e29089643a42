/*
 * A MediaBean with item type 4 that also implements MediaItem. The getters for absolutePath and
 * duration ignore their backing fields and read mediaEntity, so values assigned to them are not
 * what is returned. audioType, progress and isPlaying are plain mutable playback fields, starting
 * at 4, 0 and false.
 */
package com.prirara.whatsapp.status.saver.download.bean

import com.prirara.whatsapp.status.saver.download.data.entity.MediaEntity

import app.media.model.MediaItem

class VoiceMsgEntity : MediaBean, MediaItem {
    override var absolutePath: String = ""
        get() {
            return mediaEntity.absolutePath
        }
    override var duration: Long = 0
        get() = mediaEntity.duration
    override var audioType: Int = 4
    override var progress: Int = 0
    override var isPlaying: Boolean = false


    constructor(mediaEntity: MediaEntity,isChecked: Boolean,fileExist: Boolean = true,dateEntity: DateEntity?) : super(mediaEntity,isChecked,fileExist ,dateEntity){
    }

    override val itemType: Int
        get() = 4
}
