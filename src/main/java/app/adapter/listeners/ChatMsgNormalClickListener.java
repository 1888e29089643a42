/*
 * Delivers a click on a chat message row to the adapter's item listener, with the position and
 * message stored at construction. Delivery happens only when select mode is off. The flag and the
 * listener are taken from the adapter on each click, and a null listener leaves the click
 * unhandled.
 */
package app.adapter.listeners;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.adapter.RvChatMsgAdapter;

// Clicks are ignored while the adapter is in select mode.
public final class ChatMsgNormalClickListener implements View.OnClickListener {
    public final com.prirara.whatsapp.status.saver.download.adapter.RvChatMsgAdapter adapter;
    public final int position;
    public final app.chat.entity.ChatEntity chatMsg;

    public ChatMsgNormalClickListener(com.prirara.whatsapp.status.saver.download.adapter.RvChatMsgAdapter rvChatMsgAdapter, int position, app.chat.entity.ChatEntity chatEntity) {
        this.adapter = rvChatMsgAdapter;
        this.position = position;
        this.chatMsg = chatEntity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Because the flag is read on each click, toggling the mode on the adapter changes
        // behaviour for rows that are already bound.
        if (!adapter.selectMode) {
            RvChatMsgAdapter.ChatMsgItemListener listener = adapter.itemListener;
            if (listener != null) {
                listener.onClick(position, view, chatMsg);
            }
        }
    }
}
