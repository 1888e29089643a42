package com.prirara.whatsapp.status.saver.download.ui.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.prirara.whatsapp.status.saver.download.bean.ChatMsgTypeBean
import kotlin.jvm.internal.Ref

/**
 * Stores the index of the first type-0 item that is withdrawn and not read. If none matches,
 * position keeps the value it had.
 */
internal fun ChatMsgActivity.findSmoothMoveIndex(
    chatMsgTypeList: ArrayList<ChatMsgTypeBean>,
    position: Ref.IntRef
) {
    synchronized(lock) {
        chatMsgTypeList.find {
            it.type == 0 &&
                    it.chatMsg?.hasWithdrawn == true && it.chatMsg?.hasRead == false
        }?.let {
            position.element = chatMsgTypeList.indexOf(it)
        }
    }
}

internal fun ChatMsgActivity.scrollToSmoothMoveIndex(
    position: Ref.IntRef,
    chatMsgTypeList: ArrayList<ChatMsgTypeBean>
) {
    // mAdapter is lateinit and may not be set up yet
    if (runCatching { mAdapter }.isSuccess) {
        // Throws if the list does not use a LinearLayoutManager.
        val layoutManager = binding.rvChatMsg.layoutManager as LinearLayoutManager
        // A negative index means no match, so the list scrolls to its last item.
        val index = if (position.element < 0) {
            chatMsgTypeList.size - 1
        } else {
            position.element
        }
        layoutManager.scrollToPosition(index)
    }
}
