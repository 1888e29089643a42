/*
 * Forwards a click on a chat message row to the adapter's itemListener. It passes the position,
 * clicked view and message stored at construction, and does nothing while no itemListener is set.
 */
package app.adapter.listeners;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.adapter.RvChatMsgAdapter;

import app.chat.entity.ChatEntity;

public final class ChatMsgItemClickListener implements View.OnClickListener {
  public final RvChatMsgAdapter adapter;

  public final ChatEntity chatMsg;

  public final int position;

  public ChatMsgItemClickListener(RvChatMsgAdapter adapter, int position, ChatEntity chatMsg) {
    this.adapter = adapter;
    this.position = position;
    this.chatMsg = chatMsg;
  }

  @Override
  public final void onClick(View v) {
    // itemListener is read at click time, so a listener set or cleared after binding still takes
    // effect.
    RvChatMsgAdapter.ChatMsgItemListener listener = adapter.itemListener;
    if (listener != null) {
      listener.onClick(position, v, chatMsg);
    }
  }
}
