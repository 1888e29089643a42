/*
 * Image adapter that takes all of its behavior from ImageVideoAdapter unchanged.
 */
package com.prirara.whatsapp.status.saver.download.adapter

import com.chad.library.adapter.base.entity.node.BaseNode

class WebImageAdapter(fileData: MutableList<BaseNode>) : ImageVideoAdapter(fileData)
