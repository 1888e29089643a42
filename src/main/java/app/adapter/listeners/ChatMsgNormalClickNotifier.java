/*
 * Notifies the adapter's item listener about a click on a chat message row, passing the stored
 * position, the view and the stored message. Nothing is sent while the adapter is in select mode.
 * Mode and listener are both read live from the adapter, and with no listener the click is
 * dropped.
 */
package app.adapter.listeners;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.adapter.RvChatMsgAdapter;

// Clicks are ignored while the adapter is in select mode.
public final class ChatMsgNormalClickNotifier implements View.OnClickListener {
    public final com.prirara.whatsapp.status.saver.download.adapter.RvChatMsgAdapter adapter;
    public final int position;
    public final app.chat.entity.ChatEntity chatMsg;

    public ChatMsgNormalClickNotifier(com.prirara.whatsapp.status.saver.download.adapter.RvChatMsgAdapter rvChatMsgAdapter, int position, app.chat.entity.ChatEntity chatEntity) {
        this.adapter = rvChatMsgAdapter;
        this.position = position;
        this.chatMsg = chatEntity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The flag is read at click time, so a row bound earlier obeys the current mode.
        if (!adapter.selectMode) {
            RvChatMsgAdapter.ChatMsgItemListener listener = adapter.itemListener;
            if (listener != null) {
                listener.onClick(position, view, chatMsg);
            }
        }
    }
}
