/*
 * Reports a media operation's outcome: a result code, the succeeded and failed items (either list
 * may be null), a page type and update flags, with updateFully defaulting to false.
 */
package com.prirara.whatsapp.status.saver.download.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class MediaOperationResultBean(
    var result: Int,
    var firstSucDownload: Boolean,
    var pageType: Int,
    var listSuc: MutableList<MultiItemEntity>?,
    var listFailed: MutableList<MultiItemEntity>?,
    var needUpdate: Boolean,
    var updateFully: Boolean = false
)
