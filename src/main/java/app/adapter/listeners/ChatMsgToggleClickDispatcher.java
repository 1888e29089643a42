/*
 * Splits a click on a chat message row between selection toggling and the adapter's item listener.
 * It decides by the adapter's select mode as it stands at the moment of the click. Each branch
 * passes the message and position stored at construction, along with the clicked view.
 */
package app.adapter.listeners;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.adapter.RvChatMsgAdapter;

// In select mode a click toggles the selection, otherwise it goes to the item listener.
public final class ChatMsgToggleClickDispatcher implements View.OnClickListener {
    public final com.prirara.whatsapp.status.saver.download.adapter.RvChatMsgAdapter adapter;
    public final app.chat.entity.ChatEntity chatMsg;
    public final int position;

    public ChatMsgToggleClickDispatcher(com.prirara.whatsapp.status.saver.download.adapter.RvChatMsgAdapter rvChatMsgAdapter, app.chat.entity.ChatEntity chatEntity, int position) {
        this.adapter = rvChatMsgAdapter;
        this.chatMsg = chatEntity;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Toggling does not need the item listener, so selection still works when no listener has
        // been set.
        if (adapter.selectMode) {
            adapter.toggleSelection(chatMsg, position, view);
        } else {
            RvChatMsgAdapter.ChatMsgItemListener listener = adapter.itemListener;
            // Outside select mode, an unset listener means the click does nothing at all.
            if (listener != null) {
                listener.onClick(position, view, chatMsg);
            }
        }
    }
}
