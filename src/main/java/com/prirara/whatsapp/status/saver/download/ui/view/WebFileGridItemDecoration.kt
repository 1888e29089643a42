package com.prirara.whatsapp.status.saver.download.ui.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.chat.model.WebMediaData
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.prirara.whatsapp.status.saver.download.bean.TimeBean
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper
import kotlin.math.max

class WebFileGridItemDecoration(span: Int, private val spacing: Float, includeEdge: Boolean) :
    RecyclerView.ItemDecoration() {
    /**
     * Holds the first adapter position seen for each header, in the order headers were laid out.
     */
    val timeIndexMap = mutableMapOf<TimeBean, Int>()
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val space = DateHelper.dpToPxSystem(spacing)
        val adapter = parent.adapter as? BaseNodeAdapter ?: return
        val position: Int = parent.getChildAdapterPosition(view) - adapter.headerLayoutCount
        val topPosition: Int = position - adapter.headerLayoutCount
        // Positions -1 and one past the data get no offset.
        if(position == -1 || position==adapter.data.size){
            return
        }
        val bean = (adapter.getItem(position) as BaseNode)
        if (bean is TimeBean) {
            if (!timeIndexMap.containsKey(bean)){
                timeIndexMap[bean] = position
            }

            // Headers get only an 11dp top gap.
            outRect.set(0, DateHelper.dpToPxSystem(11f), 0, 0)

            return
        }
        if (bean is WebMediaData) {
            val space1 = DateHelper.dpToPxSystem(2f)

            // Find the first section header placed after this item
            var index = 0
            var found = false
            // Counts recorded headers until the first one after this item, relying on insertion
            // order.
            for (it in timeIndexMap) {
                if(it.value>position){
                    found = true
                    break
                }
                index++
            }

            // With no later header found, the position is used as is; otherwise index-1 (never
            // below zero) is subtracted.
            val mod = (position - if (found) max(index-1,0) else 0)
            if(mod<=0){
                return
            }
            // The remainder picks the 2dp sides: position 5 with no later header gives 5 % 3 = 2,
            // so 2dp on every side.
            val ceil = mod % 3
            when (ceil) {
                0 -> {
                    outRect.set(space1, space1, 0, space1)
                }

                1 -> {

                    outRect.set(0, space1, space1, space1)
                }

                2 -> {
                    outRect.set(space1, space1, space1, space1)
                }
            }
        }

    }
}
