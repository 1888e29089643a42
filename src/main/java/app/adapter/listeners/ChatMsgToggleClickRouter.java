/*
 * Routes a click on a chat message row by the adapter's current select mode. In select mode it
 * calls toggleSelection; otherwise it calls the item listener, which may be unset. Both paths use
 * the message and position captured in the constructor, plus the clicked view. The mode is read
 * fresh on every click.
 */
package app.adapter.listeners;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.adapter.RvChatMsgAdapter;

// In select mode a click toggles the selection, otherwise it goes to the item listener.
public final class ChatMsgToggleClickRouter implements View.OnClickListener {
    public final com.prirara.whatsapp.status.saver.download.adapter.RvChatMsgAdapter adapter;
    public final app.chat.entity.ChatEntity chatMsg;
    public final int position;

    public ChatMsgToggleClickRouter(com.prirara.whatsapp.status.saver.download.adapter.RvChatMsgAdapter rvChatMsgAdapter, app.chat.entity.ChatEntity chatEntity, int position) {
        this.adapter = rvChatMsgAdapter;
        this.chatMsg = chatEntity;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The item listener is not consulted on this path, so selecting works even without one.
        if (adapter.selectMode) {
            adapter.toggleSelection(chatMsg, position, view);
        } else {
            RvChatMsgAdapter.ChatMsgItemListener listener = adapter.itemListener;
            // With no listener set, a click outside select mode has no effect.
            if (listener != null) {
                listener.onClick(position, view, chatMsg);
            }
        }
    }
}
