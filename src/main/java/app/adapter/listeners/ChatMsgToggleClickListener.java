/*
 * A click toggles the message's selection through toggleSelection while the adapter's selectMode
 * is on. Otherwise the click goes to itemListener, if set, with the stored position, the view and
 * the message.
 */
package app.adapter.listeners;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.adapter.RvChatMsgAdapter;

import app.chat.entity.ChatEntity;

public final class ChatMsgToggleClickListener implements View.OnClickListener {
  public final RvChatMsgAdapter adapter;

  public final ChatEntity chatMsg;

  public final int position;

  /**
   * This constructor takes the message before the position, the reverse of
   * ChatMsgItemClickListener.
   */
  public ChatMsgToggleClickListener(RvChatMsgAdapter adapter, ChatEntity chatMsg, int position) {
    this.adapter = adapter;
    this.chatMsg = chatMsg;
    this.position = position;
  }

  @Override
  public final void onClick(View v) {
    // selectMode is read on every click, so the same listener switches behaviour when the mode
    // changes, without rebinding.
    if (adapter.selectMode) {
      adapter.toggleSelection(chatMsg, position, v);
    } else {
      RvChatMsgAdapter.ChatMsgItemListener listener = adapter.itemListener;
      if (listener != null) {
        listener.onClick(position, v, chatMsg);
      }
    }
  }
}
