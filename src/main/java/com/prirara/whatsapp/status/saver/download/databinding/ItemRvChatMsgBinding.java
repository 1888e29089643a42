/*
 * Holds the views of the item_rv_chat_msg row, found by id in bind after inflate creates the row
 * and, if asked, adds it to a parent. Each field's id matches its name, and none is checked for
 * null.
 */
package com.prirara.whatsapp.status.saver.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.prirara.whatsapp.status.saver.download.R;

/**
 * Views of R.layout.item_rv_chat_msg, looked up by id.
 */
public final class ItemRvChatMsgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ConstraintLayout clBgBubble;

  @NonNull
  public final TextView tvFromUser;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDeletedTag;

  /**
   * gpDeleteInfo is a ConstraintLayout Group, so one visibility change on it shows or hides every
   * view it references.
   */
  @NonNull
  public final Group gpDeleteInfo;

  @NonNull
  public final CheckBox cbFileState;

  @NonNull
  public final View vTouchRange;

  /**
   * Private; bind passes its lookups in this order, and tvTime, tvFromUser, tvContent and
   * tvDeletedTag share a type, so swapping two of them would still compile.
   */
  private ItemRvChatMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTime,
      @NonNull ConstraintLayout clBgBubble,
      @NonNull TextView tvFromUser,
      @NonNull TextView tvContent,
      @NonNull TextView tvDeletedTag,
      @NonNull Group gpDeleteInfo,
      @NonNull CheckBox cbFileState,
      @NonNull View vTouchRange) {
    this.rootView = rootView;
    this.tvTime = tvTime;
    this.clBgBubble = clBgBubble;
    this.tvFromUser = tvFromUser;
    this.tvContent = tvContent;
    this.tvDeletedTag = tvDeletedTag;
    this.gpDeleteInfo = gpDeleteInfo;
    this.cbFileState = cbFileState;
    this.vTouchRange = vTouchRange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvChatMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvChatMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so that the root returned is the row, not the parent; attachToParent
    // true then adds it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rv_chat_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views of R.layout.item_rv_chat_msg under rootView by their ids.
   */
  @NonNull
  public static ItemRvChatMsgBinding bind(@NonNull View rootView) {
    // A rootView that is not a ConstraintLayout, or a view of the wrong class under any of these
    // ids, throws ClassCastException here.
    return new ItemRvChatMsgBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.tv_time),
        rootView.findViewById(R.id.cl_bg_bubble),
        rootView.findViewById(R.id.tv_from_user),
        rootView.findViewById(R.id.tv_content),
        rootView.findViewById(R.id.tv_deleted_tag),
        rootView.findViewById(R.id.gp_delete_info),
        rootView.findViewById(R.id.cb_file_state),
        rootView.findViewById(R.id.v_touch_range));
  }
}
