/*
 * Handles a click on a chat message row in one of two ways, chosen by the adapter's selectMode as
 * read at click time. One way toggles the message's selection in the adapter. The other hands
 * position, view and message to the item listener. The message and position are fixed when this
 * object is built.
 */
package app.adapter.listeners;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.adapter.RvChatMsgAdapter;

// In select mode a click toggles the selection, otherwise it goes to the item listener.
public final class ChatMsgToggleClickHandler implements View.OnClickListener {
    public final com.prirara.whatsapp.status.saver.download.adapter.RvChatMsgAdapter adapter;
    public final app.chat.entity.ChatEntity chatMsg;
    public final int position;

    public ChatMsgToggleClickHandler(com.prirara.whatsapp.status.saver.download.adapter.RvChatMsgAdapter rvChatMsgAdapter, app.chat.entity.ChatEntity chatEntity, int position) {
        this.adapter = rvChatMsgAdapter;
        this.chatMsg = chatEntity;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // This branch never reads itemListener, so selection toggling keeps working when no
        // listener is attached.
        if (adapter.selectMode) {
            adapter.toggleSelection(chatMsg, position, view);
        } else {
            RvChatMsgAdapter.ChatMsgItemListener listener = adapter.itemListener;
            // A null listener drops a normal click; it does not fall back to toggling.
            if (listener != null) {
                listener.onClick(position, view, chatMsg);
            }
        }
    }
}
