/*
 * Pairs an optional list of items to operate on with a mutable list of the source items.
 */
package com.prirara.whatsapp.status.saver.download.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class OperationInfo(val operateList: List<MultiItemEntity>?, val originList: MutableList<MultiItemEntity>)
