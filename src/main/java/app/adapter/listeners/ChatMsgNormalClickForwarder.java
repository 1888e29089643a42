/*
 * Forwards a click on a chat message row to the adapter's item listener with the captured position
 * and message, unless the adapter is in select mode. Both the flag and the listener are read from
 * the adapter when the click happens. A missing listener makes the click do nothing.
 */
package app.adapter.listeners;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.adapter.RvChatMsgAdapter;

// Clicks are ignored while the adapter is in select mode.
public final class ChatMsgNormalClickForwarder implements View.OnClickListener {
    public final com.prirara.whatsapp.status.saver.download.adapter.RvChatMsgAdapter adapter;
    public final int position;
    public final app.chat.entity.ChatEntity chatMsg;

    public ChatMsgNormalClickForwarder(com.prirara.whatsapp.status.saver.download.adapter.RvChatMsgAdapter rvChatMsgAdapter, int position, app.chat.entity.ChatEntity chatEntity) {
        this.adapter = rvChatMsgAdapter;
        this.position = position;
        this.chatMsg = chatEntity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // This is read live, so a row bound before select mode was turned on still stops
        // forwarding once it is on.
        if (!adapter.selectMode) {
            RvChatMsgAdapter.ChatMsgItemListener listener = adapter.itemListener;
            if (listener != null) {
                listener.onClick(position, view, chatMsg);
            }
        }
    }
}
