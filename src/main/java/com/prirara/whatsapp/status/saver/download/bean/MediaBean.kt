/*
 * Wraps a MediaEntity with a selection flag, a file-existence flag and an optional date entity for
 * list display. As a MultiItemEntity it reports item type 0, and subclasses override itemType so
 * the adapter can choose a different layout for each.
 */
package com.prirara.whatsapp.status.saver.download.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.prirara.whatsapp.status.saver.download.data.entity.MediaEntity

open class MediaBean(
    val mediaEntity: MediaEntity,
    var isChecked: Boolean,
    var fileExist: Boolean = true,
    val dateEntity: DateEntity?
) : MultiItemEntity {

    override val itemType: Int
        get() = 0
}
