/*
 * Keeps the selection bar in step with the selection count: the select-all icon is on only when
 * every item is selected, and the count text is refreshed.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity

import com.prirara.whatsapp.status.saver.download.R
import app.adapter.listeners.SelectionListener

class ChatMsgSelectionListener(private val activity: ChatMsgActivity) : SelectionListener {
    override fun onSelectedStateChanged(selectedNum: Int) {
        val allChatsCount = activity.allItemCount
        // With no items nothing is updated, so 0 selected of 0 never marks select-all.
        if (allChatsCount > 0) {
            activity.binding.ivSelectAll.isSelected = allChatsCount == selectedNum
            activity.binding.tvSelectedNum.text = activity.getString(R.string.selected_count_info, selectedNum)
        }
    }
}
