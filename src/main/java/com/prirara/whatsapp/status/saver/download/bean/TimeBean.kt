/*
 * An expandable tree node with a title and a timestamp. childNode returns the supplied
 * childrenNodes list itself, so any change to that list shows up directly.
 */
package com.prirara.whatsapp.status.saver.download.bean

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

class TimeBean(val title:String, val childrenNodes:MutableList<BaseNode>, val todayTimeMillis: Long): BaseExpandNode() {
    override val childNode: MutableList<BaseNode>
        get() = childrenNodes

}
