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
}
