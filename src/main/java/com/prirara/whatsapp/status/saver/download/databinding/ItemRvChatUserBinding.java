/*
 * Holds the views of the item_rv_chat_user row: inflate creates the row, optionally attaches it,
 * and bind finds each child by id. Unlike the message row bindings, cbFileState here is an
 * ImageView, not a CheckBox.
 */
package com.prirara.whatsapp.status.saver.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.prirara.whatsapp.status.saver.download.R;

/**
 * Views of R.layout.item_rv_chat_user, looked up by id.
 */
public final class ItemRvChatUserBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView civAvatar;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvMsgCount;

  /**
   * Typed ImageView, so it has no checked state of its own, unlike the CheckBox fields of the same
   * name in the other chat row bindings.
   */
  @NonNull
  public final ImageView cbFileState;

  private ItemRvChatUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView civAvatar,
      @NonNull TextView tvUserName,
      @NonNull TextView tvMsg,
      @NonNull TextView tvTime,
      @NonNull TextView tvMsgCount,
      @NonNull ImageView cbFileState) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.tvUserName = tvUserName;
    this.tvMsg = tvMsg;
    this.tvTime = tvTime;
    this.tvMsgCount = tvMsgCount;
    this.cbFileState = cbFileState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvChatUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so the row itself is returned; attachToParent true adds it afterwards
   * and needs a non-null parent.
   */
  @NonNull
  public static ItemRvChatUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rv_chat_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views of R.layout.item_rv_chat_user under rootView by their ids.
   */
  @NonNull
  public static ItemRvChatUserBinding bind(@NonNull View rootView) {
    // Each id matches its field name; results are cast to the parameter types and not checked for
    // null.
    return new ItemRvChatUserBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.civ_avatar),
        rootView.findViewById(R.id.tv_user_name),
        rootView.findViewById(R.id.tv_msg),
        rootView.findViewById(R.id.tv_time),
        rootView.findViewById(R.id.tv_msg_count),
        rootView.findViewById(R.id.cb_file_state));
  }
}
