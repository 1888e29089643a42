/*
 * Sends every click on a chat message row to the adapter's toggleSelection, with the message, the
 * captured position and the clicked view. Neither select mode nor the item listener is checked.
 * The constructor takes the message before the position.
 */
package app.adapter.listeners;

import android.view.View;

public final class ChatMsgSelectDelegate implements View.OnClickListener {
    public final com.prirara.whatsapp.status.saver.download.adapter.RvChatMsgAdapter adapter;
    public final app.chat.entity.ChatEntity chatMsg;
    public final int position;

    public ChatMsgSelectDelegate(com.prirara.whatsapp.status.saver.download.adapter.RvChatMsgAdapter rvChatMsgAdapter, app.chat.entity.ChatEntity chatEntity, int position) {
        this.adapter = rvChatMsgAdapter;
        this.chatMsg = chatEntity;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        adapter.toggleSelection(chatMsg, position, view);
    }
}
