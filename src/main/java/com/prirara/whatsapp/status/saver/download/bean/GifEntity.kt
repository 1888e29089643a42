/*
 * A media list item reporting item type 64, so a multi-type adapter from the
 * BaseRecyclerViewAdapterHelper library can give it its own layout; every constructor argument
 * passes unchanged to MediaBean.
 */
package com.prirara.whatsapp.status.saver.download.bean

import com.prirara.whatsapp.status.saver.download.data.entity.MediaEntity

class GifEntity(
    mediaEntity: MediaEntity,
    isChecked: Boolean,
    fileExist: Boolean = true,
    dateEntity: DateEntity?
) : MediaBean(mediaEntity, isChecked, fileExist, dateEntity) {
    override val itemType: Int
        get() = 64
}
