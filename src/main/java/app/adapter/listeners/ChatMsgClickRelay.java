/*
 * Relays a click on a chat message row to the adapter's item listener, with the position and
 * message fixed at construction. The adapter's itemListener is read at click time; when it is null
 * the click is silently ignored. Select mode is not looked at here, so the click is passed on in
 * any state.
 */
package app.adapter.listeners;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.adapter.RvChatMsgAdapter;

public final class ChatMsgClickRelay implements View.OnClickListener {
    public final com.prirara.whatsapp.status.saver.download.adapter.RvChatMsgAdapter adapter;
    /**
     * Captured once when the object is built. It is not looked up again on click.
     */
    public final int position;
    public final app.chat.entity.ChatEntity chatMsg;

    public ChatMsgClickRelay(com.prirara.whatsapp.status.saver.download.adapter.RvChatMsgAdapter rvChatMsgAdapter, int position, app.chat.entity.ChatEntity chatEntity) {
        this.adapter = rvChatMsgAdapter;
        this.position = position;
        this.chatMsg = chatEntity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RvChatMsgAdapter.ChatMsgItemListener listener = adapter.itemListener;
        if (listener != null) {
            listener.onClick(position, view, chatMsg);
        }
    }
}
