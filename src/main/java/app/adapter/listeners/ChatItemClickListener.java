/*
 * Passes a tap on a chat row to the adapter's item listener, together with the row's position and
 * chat entry. Both values are fixed when this listener is built.
 */
package app.adapter.listeners;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.adapter.RvChatMsgAdapter;

import app.chat.entity.ChatEntity;

public final class ChatItemClickListener implements View.OnClickListener {
    public final RvChatMsgAdapter adapter;
    /**
     * Stored once at construction and never refreshed, so it stays the bind-time index even if the
     * list later shifts.
     */
    public final int position;
    public final ChatEntity chatItem;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RvChatMsgAdapter rvChatMsgAdapter = this.adapter;
        int i = this.position;
        ChatEntity chatEntity = this.chatItem;
        int i2 = RvChatMsgAdapter.TYPE_TEXT;
        // The adapter's listener is read at click time, so a listener assigned after the rows were
        // bound still takes effect. If it is null, the tap is dropped.
        RvChatMsgAdapter.ChatMsgItemListener chatMsgItemListener = rvChatMsgAdapter.itemListener;
        if (chatMsgItemListener != null) {
            chatMsgItemListener.onClick(i, view, chatEntity);
        }
    }

    public ChatItemClickListener(RvChatMsgAdapter rvChatMsgAdapter, int i, ChatEntity chatEntity) {
        this.adapter = rvChatMsgAdapter;
        this.position = i;
        this.chatItem = chatEntity;
    }
}
