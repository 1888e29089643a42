/*
 * Hands a click on a chat message row to the adapter's item listener, along with the clicked view,
 * the stored position and the stored message. The listener is looked up on the adapter when the
 * click happens, and nothing happens if it is null. Nothing else is checked; the click is passed
 * on even in select mode.
 */
package app.adapter.listeners;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.adapter.RvChatMsgAdapter;

public final class ChatMsgClickNotifier implements View.OnClickListener {
    public final com.prirara.whatsapp.status.saver.download.adapter.RvChatMsgAdapter adapter;
    /**
     * Fixed when the object is built. It is not refreshed if the list changes.
     */
    public final int position;
    public final app.chat.entity.ChatEntity chatMsg;

    public ChatMsgClickNotifier(com.prirara.whatsapp.status.saver.download.adapter.RvChatMsgAdapter rvChatMsgAdapter, int position, app.chat.entity.ChatEntity chatEntity) {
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
