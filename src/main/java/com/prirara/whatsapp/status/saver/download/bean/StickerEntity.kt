/*
 * A MediaBean whose itemType is always 32. Its constructor passes every argument unchanged to
 * MediaBean, with fileExist defaulting to true.
 */
package com.prirara.whatsapp.status.saver.download.bean

import com.prirara.whatsapp.status.saver.download.data.entity.MediaEntity

class StickerEntity : MediaBean {

    constructor(mediaEntity: MediaEntity, isChecked: Boolean, fileExist: Boolean = true, dateEntity: DateEntity?) : super(mediaEntity, isChecked, fileExist, dateEntity) {
    }

    override val itemType: Int
        get() = 32
}
