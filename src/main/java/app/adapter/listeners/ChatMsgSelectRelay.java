/*
 * Relays each click on a chat message row straight to the adapter's toggleSelection, passing the
 * stored message, the stored position and the clicked view. Select mode and the item listener play
 * no part. The constructor parameter order is message, then position.
 */
package app.adapter.listeners;

import android.view.View;

public final class ChatMsgSelectRelay implements View.OnClickListener {
    public final com.prirara.whatsapp.status.saver.download.adapter.RvChatMsgAdapter adapter;
    public final app.chat.entity.ChatEntity chatMsg;
    public final int position;

    public ChatMsgSelectRelay(com.prirara.whatsapp.status.saver.download.adapter.RvChatMsgAdapter rvChatMsgAdapter, app.chat.entity.ChatEntity chatEntity, int position) {
        this.adapter = rvChatMsgAdapter;
        this.chatMsg = chatEntity;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        adapter.toggleSelection(chatMsg, position, view);
    }
}
