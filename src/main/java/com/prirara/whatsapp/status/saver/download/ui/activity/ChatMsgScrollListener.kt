package com.prirara.whatsapp.status.saver.download.ui.activity

import androidx.recyclerview.widget.RecyclerView

class ChatMsgScrollListener(private val activity: ChatMsgActivity) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        when (newState) {
            // Unread state is updated when scrolling stops or starts by drag, not while settling.
            RecyclerView.SCROLL_STATE_IDLE,
            RecyclerView.SCROLL_STATE_DRAGGING -> activity.updateMsgUnreadState()
        }
    }

    /**
     * A layout that changes the visible rows (the first one after the messages load, for example)
     * reports a scroll of 0, 0; the rows it shows are marked too.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dx == 0 && dy == 0) activity.updateMsgUnreadState()
    }
}
