/*
 * Date header item compared by timeMillis, with itemType 100. count is declared in the body, so
 * equals ignores it.
 */
package com.prirara.whatsapp.status.saver.download.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class DateEntity(val timeMillis: Long) : MultiItemEntity {
    var count: Int = 0
    override val itemType: Int get() = 100
}
