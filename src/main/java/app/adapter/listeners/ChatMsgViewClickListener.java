/*
 * Hands every click to the adapter's toggleSelection with the stored message, position and view.
 * It does this whether or not selectMode is on, and unlike ChatMsgToggleClickListener it never
 * reaches itemListener.
 */
package app.adapter.listeners;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.adapter.RvChatMsgAdapter;

import app.chat.entity.ChatEntity;

public final class ChatMsgViewClickListener implements View.OnClickListener {
  public final RvChatMsgAdapter adapter;

  public final ChatEntity chatMsg;

  public final int position;

  public ChatMsgViewClickListener(RvChatMsgAdapter adapter, ChatEntity chatMsg, int position) {
    this.adapter = adapter;
    this.chatMsg = chatMsg;
    this.position = position;
  }

  @Override
  public final void onClick(View v) {
    adapter.toggleSelection(chatMsg, position, v);
  }
}
