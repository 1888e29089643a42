/*
 * Holds the views of the item_rv_chat_gif row: inflate creates it, optionally adds it to a parent,
 * and bind looks up each child by id and stores the result. bind checks nothing, so an id absent
 * from the row leaves its field null.
 */
package com.prirara.whatsapp.status.saver.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.makeramen.roundedimageview.RoundedImageView;
import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.ui.view.ChatUnknownItemView;

/**
 * Views of R.layout.item_rv_chat_gif, looked up by id.
 */
public final class ItemRvChatGifBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final RoundedImageView ivVideoCover;

  @NonNull
  public final TextView tvVideoDuration;

  /**
   * gpVideo is a ConstraintLayout Group, so its visibility applies to every view it references.
   */
  @NonNull
  public final Group gpVideo;

  @NonNull
  public final FrameLayout clUnknown;

  @NonNull
  public final ChatUnknownItemView llUnknownContent;

  @NonNull
  public final TextView tvDeletedTag;

  @NonNull
  public final CheckBox cbFileState;

  @NonNull
  public final View vTouchRange;

  /**
   * Reached only through bind, whose lookups must stay in this parameter order; tvTime,
   * tvVideoDuration and tvDeletedTag share a type, so a swap would still compile.
   */
  private ItemRvChatGifBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTime,
      @NonNull RoundedImageView ivVideoCover,
      @NonNull TextView tvVideoDuration,
      @NonNull Group gpVideo,
      @NonNull FrameLayout clUnknown,
      @NonNull ChatUnknownItemView llUnknownContent,
      @NonNull TextView tvDeletedTag,
      @NonNull CheckBox cbFileState,
      @NonNull View vTouchRange) {
    this.rootView = rootView;
    this.tvTime = tvTime;
    this.ivVideoCover = ivVideoCover;
    this.tvVideoDuration = tvVideoDuration;
    this.gpVideo = gpVideo;
    this.clUnknown = clUnknown;
    this.llUnknownContent = llUnknownContent;
    this.tvDeletedTag = tvDeletedTag;
    this.cbFileState = cbFileState;
    this.vTouchRange = vTouchRange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvChatGifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvChatGifBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so inflate returns the row itself; the explicit addView then attaches
    // it when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rv_chat_gif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views of R.layout.item_rv_chat_gif under rootView by their ids.
   */
  @NonNull
  public static ItemRvChatGifBinding bind(@NonNull View rootView) {
    // ivVideoCover is found under R.id.rl_cnt, not under an id that matches its name. Each result
    // is cast to its parameter type, so a view of a different class under rl_cnt throws
    // ClassCastException instead of reaching the RoundedImageView field.
    return new ItemRvChatGifBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.tv_time),
        rootView.findViewById(R.id.rl_cnt),
        rootView.findViewById(R.id.tv_video_duration),
        rootView.findViewById(R.id.gp_video),
        rootView.findViewById(R.id.cl_unknown),
        rootView.findViewById(R.id.ll_unknown_content),
        rootView.findViewById(R.id.tv_deleted_tag),
        rootView.findViewById(R.id.cb_file_state),
        rootView.findViewById(R.id.v_touch_range));
  }
}
