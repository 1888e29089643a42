/*
 * A media list item reporting item type 1, so it gets its own adapter layout; all state lives in
 * MediaBean, which receives every constructor argument unchanged.
 */
package com.prirara.whatsapp.status.saver.download.bean

import com.prirara.whatsapp.status.saver.download.data.entity.MediaEntity

class ImageEntity(
    mediaEntity: MediaEntity,
    isChecked: Boolean,
    fileExist: Boolean = true,
    dateEntity: DateEntity?
) : MediaBean(mediaEntity, isChecked, fileExist, dateEntity) {
    override val itemType: Int
        get() = 1
}
