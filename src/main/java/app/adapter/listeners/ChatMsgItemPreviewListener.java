/*
 * Delivers a click to the adapter's itemListener with the stored position, the clicked view and
 * the chat message fixed at construction. The click is ignored when no itemListener is set.
 */
package app.adapter.listeners;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.adapter.RvChatMsgAdapter;

import app.chat.entity.ChatEntity;

public final class ChatMsgItemPreviewListener implements View.OnClickListener {
  public final RvChatMsgAdapter adapter;

  public final ChatEntity chatMsg;

  public final int position;

  public ChatMsgItemPreviewListener(RvChatMsgAdapter adapter, int position, ChatEntity chatMsg) {
    this.adapter = adapter;
    this.position = position;
    this.chatMsg = chatMsg;
  }

  @Override
  public final void onClick(View v) {
    // The adapter field is consulted per click rather than cached here, so a later itemListener
    // change is picked up.
    RvChatMsgAdapter.ChatMsgItemListener listener = adapter.itemListener;
    if (listener != null) {
      listener.onClick(position, v, chatMsg);
    }
  }
}
