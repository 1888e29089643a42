/*
 * Funnels each click on a chat message row into the adapter's toggleSelection, together with the
 * stored message and position and the clicked view. This happens whatever the select mode, and the
 * item listener is bypassed. The message comes before the position in the constructor.
 */
package app.adapter.listeners;

import android.view.View;

public final class ChatMsgSelectFunnel implements View.OnClickListener {
    public final com.prirara.whatsapp.status.saver.download.adapter.RvChatMsgAdapter adapter;
    public final app.chat.entity.ChatEntity chatMsg;
    public final int position;

    public ChatMsgSelectFunnel(com.prirara.whatsapp.status.saver.download.adapter.RvChatMsgAdapter rvChatMsgAdapter, app.chat.entity.ChatEntity chatEntity, int position) {
        this.adapter = rvChatMsgAdapter;
        this.chatMsg = chatEntity;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        adapter.toggleSelection(chatMsg, position, view);
    }
}
