/*
 * Passes a click on a chat message row to the adapter's item listener, but only outside select
 * mode. It sends the stored position, the clicked view and the stored message. The select mode
 * flag and the listener are both read from the adapter at each click. A null listener drops the
 * click.
 */
package app.adapter.listeners;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.adapter.RvChatMsgAdapter;

// Clicks are ignored while the adapter is in select mode.
public final class ChatMsgNormalClickDelegate implements View.OnClickListener {
    public final com.prirara.whatsapp.status.saver.download.adapter.RvChatMsgAdapter adapter;
    public final int position;
    public final app.chat.entity.ChatEntity chatMsg;

    public ChatMsgNormalClickDelegate(com.prirara.whatsapp.status.saver.download.adapter.RvChatMsgAdapter rvChatMsgAdapter, int position, app.chat.entity.ChatEntity chatEntity) {
        this.adapter = rvChatMsgAdapter;
        this.position = position;
        this.chatMsg = chatEntity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The flag is checked on every click, so turning select mode on mutes listeners that are
        // already bound without rebinding the rows.
        if (!adapter.selectMode) {
            RvChatMsgAdapter.ChatMsgItemListener listener = adapter.itemListener;
            if (listener != null) {
                listener.onClick(position, view, chatMsg);
            }
        }
    }
}
