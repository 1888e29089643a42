/*
 * Forwards a click on a chat message row to the adapter's item listener, with the row position and
 * message captured when this object was built. The listener is read from the adapter at click
 * time, so a listener set after binding still gets the click. With no listener set, the click is
 * dropped.
 */
package app.adapter.listeners;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.adapter.RvChatMsgAdapter;

public final class ChatMsgClickDispatcher implements View.OnClickListener {
    public final com.prirara.whatsapp.status.saver.download.adapter.RvChatMsgAdapter adapter;
    /**
     * Fixed when the object is built. It is not updated if rows later move, so a listener made for
     * a row keeps reporting that row's position.
     */
    public final int position;
    public final app.chat.entity.ChatEntity chatMsg;

    public ChatMsgClickDispatcher(com.prirara.whatsapp.status.saver.download.adapter.RvChatMsgAdapter rvChatMsgAdapter, int position, app.chat.entity.ChatEntity chatEntity) {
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
