/*
 * Sends a click on a chat message row to the adapter's item listener, with the position and
 * message stored when this object was built. The adapter's listener field is read on every click
 * rather than cached, so it can be replaced at any time. A null listener makes the click a no-op.
 */
package app.adapter.listeners;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.adapter.RvChatMsgAdapter;

public final class ChatMsgClickForwarder implements View.OnClickListener {
    public final com.prirara.whatsapp.status.saver.download.adapter.RvChatMsgAdapter adapter;
    /**
     * Fixed when the object is built. It is not recomputed at click time, so it stays whatever the
     * binder passed in.
     */
    public final int position;
    public final app.chat.entity.ChatEntity chatMsg;

    public ChatMsgClickForwarder(com.prirara.whatsapp.status.saver.download.adapter.RvChatMsgAdapter rvChatMsgAdapter, int position, app.chat.entity.ChatEntity chatEntity) {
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
