package com.prirara.whatsapp.status.saver.download.ui.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.chat.model.WebMediaData
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.prirara.whatsapp.status.saver.download.bean.TimeBean
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper

class WebFileGridItemDecoration(span: Int, private val spacing: Float, includeEdge: Boolean) :
    RecyclerView.ItemDecoration() {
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
            // Headers get only an 11dp top gap.
            outRect.set(0, DateHelper.dpToPxSystem(11f), 0, 0)

            return
        }
        if (bean is WebMediaData) {
            val space1 = DateHelper.dpToPxSystem(2f)

            // The column is counted from this item's own day header, the nearest TimeBean before
            // it in the adapter data, so each day starts again at the left column.
            var header = position - 1
            while (header >= 0 && adapter.getItem(header) !is TimeBean) {
                header--
            }
            val mod = position - header
            // The remainder picks the 2dp sides: 1 is the left column, 2 the middle (2dp on every
            // side), 0 the right.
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
