/*
 * Reports a tap on a chat user row to the adapter's itemClickListener.onItemClick, passing the
 * position and UserEntity captured at construction plus the clicked view.
 */
package app.adapter.listeners;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.adapter.RvChatUserAdapter;

import app.chat.entity.UserEntity;

public final class ChatUserClickListener implements View.OnClickListener {
  public final RvChatUserAdapter adapter;

  public final UserEntity chatUser;

  public final int position;

  public ChatUserClickListener(RvChatUserAdapter adapter, int position, UserEntity chatUser) {
    this.adapter = adapter;
    this.position = position;
    this.chatUser = chatUser;
  }

  @Override
  public final void onClick(View v) {
    // The listener is fetched when the click happens, and a null one makes the tap a no-op.
    RvChatUserAdapter.ItemClickListener listener = adapter.itemClickListener;
    if (listener != null) {
      listener.onItemClick(position, v, chatUser);
    }
  }
}
