/*
 * Sets the vertical spacing between chat message rows in a RecyclerView. Each row's top gap
 * depends on its own type and on the type of the row above it, and the last row gets extra bottom
 * space. The spacing applies only when the list uses a LinearLayoutManager with an
 * RvChatMsgAdapter; any other setup falls back to the default zero offsets.
 */
package com.prirara.whatsapp.status.saver.download.ui.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prirara.whatsapp.status.saver.download.adapter.RvChatMsgAdapter
import app.ui.media.ToolbarDimens.margin18
import app.ui.media.ToolbarDimens.padding15
import app.ui.media.ToolbarDimens.padding16
import app.ui.media.ToolbarDimens.padding18
import app.ui.media.ToolbarDimens.padding20
import app.ui.media.ToolbarDimens.padding24

class ChatMsgItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager
        val adapter = parent.adapter
        if (layoutManager !is LinearLayoutManager || adapter !is RvChatMsgAdapter) {
            super.getItemOffsets(outRect, view, parent, state)
            return
        }

        val position = parent.getChildAdapterPosition(view)
        // -1 is RecyclerView.NO_POSITION, for example for a view being removed, and outRect is
        // then left as it came in.
        if (position == -1) return

        val type = adapter.getItem(position).type
        if (position == 0) {//第一条
            outRect.left = 0
            outRect.top = padding16
        } else if (type == 100) {
            outRect.top = padding24
        } else {
            // position - 1 is at least 0 here because position 0 was handled in the first branch.
            val above = adapter.getItem(position - 1).type
            when (above) {
                0 -> outRect.top = padding18
                100 -> outRect.top = padding15
                else -> outRect.top = margin18
            }
        }

        // This check runs separately from the top-gap cases, so a one-item list gets padding16 on
        // top and padding20 at the bottom.
        if (position == adapter.itemCount - 1) { //最后一条
            outRect.bottom = padding20
        }
    }
}
