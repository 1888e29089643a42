/*
 * Document list item wrapping a MediaEntity. It adds only itemType 16 to MediaBean.
 */
package com.prirara.whatsapp.status.saver.download.bean

import com.prirara.whatsapp.status.saver.download.data.entity.MediaEntity

class DocsEntity(
    mediaEntity: MediaEntity,
    isChecked: Boolean,
    fileExist: Boolean = true,
    dateEntity: DateEntity?
) : MediaBean(mediaEntity, isChecked, fileExist, dateEntity) {
    override val itemType: Int get() = 16
}
