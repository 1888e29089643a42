/*
 * Adds a top gap of iconSize24 above the first row of a media list. It applies only when the list
 * uses a LinearLayoutManager with a MediaAdapter; any other setup gets the default zero offsets.
 */
package com.prirara.whatsapp.status.saver.download.ui.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.prirara.whatsapp.status.saver.download.adapter.MediaAdapter
import app.ui.media.IconDimens.iconSize24

class MediaItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager
        val adapter = parent.adapter
        if (layoutManager !is LinearLayoutManager || adapter !is MediaAdapter) {
            super.getItemOffsets(outRect, view, parent, state)
            return
        }

        val position = parent.getChildAdapterPosition(view)
        // NO_POSITION (-1) means the view has no adapter position, and the offsets are then left
        // unchanged.
        if (position == -1) return
        val multiItemEntity = adapter.getItem(position) as MultiItemEntity
        // Only position 0 is changed; every later row keeps outRect as it was passed in.
        if (position == 0) {//第一条
            outRect.left = 0
            outRect.top = iconSize24
        }
    }
}
