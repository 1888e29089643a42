/*
 * Routes a long press on a chat user row to itemClickListener.onItemLongClick, always passing true
 * as its second argument. Its boolean result becomes the value returned from onLongClick.
 */
package app.adapter.listeners;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.adapter.RvChatUserAdapter;

import app.chat.entity.UserEntity;

public final class ChatUserLongClickListener implements View.OnLongClickListener {
  public final RvChatUserAdapter adapter;

  public final UserEntity chatUser;

  public final int position;

  public ChatUserLongClickListener(RvChatUserAdapter adapter, int position, UserEntity chatUser) {
    this.adapter = adapter;
    this.position = position;
    this.chatUser = chatUser;
  }

  @Override
  public final boolean onLongClick(View v) {
    RvChatUserAdapter.ItemClickListener listener = adapter.itemClickListener;
    boolean handled;
    if (listener != null) {
      handled = listener.onItemLongClick(position, true, v, chatUser);
    } else {
      // With no listener set, returning false reports the long press as not consumed.
      handled = false;
    }
    return handled;
  }
}
