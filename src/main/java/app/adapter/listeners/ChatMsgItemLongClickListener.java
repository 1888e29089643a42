/*
 * Sends a click on a chat message to the adapter's itemListener, along with the stored position,
 * the clicked view and the stored message. It does nothing when no itemListener is set.
 */
package app.adapter.listeners;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.adapter.RvChatMsgAdapter;

import app.chat.entity.ChatEntity;

public final class ChatMsgItemLongClickListener implements View.OnClickListener {
  public final RvChatMsgAdapter adapter;

  public final ChatEntity chatMsg;

  public final int position;

  public ChatMsgItemLongClickListener(RvChatMsgAdapter adapter, int position, ChatEntity chatMsg) {
    this.adapter = adapter;
    this.position = position;
    this.chatMsg = chatMsg;
  }

  @Override
  public final void onClick(View v) {
    // Because the lookup happens on every click, changing itemListener later affects rows that are
    // already bound.
    RvChatMsgAdapter.ChatMsgItemListener listener = adapter.itemListener;
    if (listener != null) {
      listener.onClick(position, v, chatMsg);
    }
  }
}
