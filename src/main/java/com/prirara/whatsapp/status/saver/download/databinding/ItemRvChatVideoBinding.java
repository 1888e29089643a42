/*
 * Holds direct references to the views of the item_rv_chat_video layout for a video row. inflate
 * inflates the layout and passes the root to bind, while bind can also wrap an already inflated
 * view. bind performs sixteen findViewById lookups in constructor-argument order, and the
 * constructor keeps thirteen views, the root included, as public final fields. getRoot returns the
 * ConstraintLayout root for attaching to a parent or a holder.
 */
package com.prirara.whatsapp.status.saver.download.databinding;

import com.prirara.whatsapp.status.saver.download.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.prirara.whatsapp.status.saver.download.ui.view.ChatUnknownItemView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemRvChatVideoBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbFileState;

  @NonNull
  public final FrameLayout clUnknown;

  /**
   * Typed as ConstraintLayout here, whereas the image row's flContent is a FrameLayout, so code
   * shared between the two rows can only rely on View or ViewGroup methods.
   */
  @NonNull
  public final ConstraintLayout flContent;

  @NonNull
  public final Group gpVideo;

  /**
   * Resolved in bind from the id rl_cnt.
   */
  @NonNull
  public final RoundedImageView ivVideoCover;

  @NonNull
  public final ChatUnknownItemView llUnknownContent;

  @NonNull
  public final TextView tvDeletedTag;

  /**
   * Filled from tv_video_duration, the thirteenth lookup, which sits between tv_deleted_tag and
   * tv_time in argument order.
   */
  @NonNull
  public final TextView tvVideoDuration;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vTouchRange;

  @NonNull
  public final View updateNone2;

  @NonNull
  public final View updateNone3;

  /**
   * Two Group arguments sit side by side, and only the later one becomes gpVideo.
   * Reordering them changes which group the field holds, with no compile error. The three
   * TextViews carry the same swap risk.
   */
  public ItemRvChatVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbFileState, @NonNull FrameLayout clUnknown,
      @NonNull ConstraintLayout flContent, @NonNull Group chatVideoPlayBtnGroupSendTo,
      @NonNull Group gpVideo, @NonNull ImageView chatVideoPauseBtnSendTo,
      @NonNull ImageView chatVideoPlayBtnSendTo,
      @NonNull RoundedImageView ivVideoCover,
      @NonNull ImageView chatVideoSendToSelectLayout,
      @NonNull ChatUnknownItemView llUnknownContent,
      @NonNull TextView tvDeletedTag, @NonNull TextView tvVideoDuration,
      @NonNull TextView tvTime, @NonNull View vTouchRange,
      @NonNull View updateNone2, @NonNull View updateNone3) {
    this.rootView = rootView;
    this.cbFileState = cbFileState;
    this.clUnknown = clUnknown;
    this.flContent = flContent;
    this.gpVideo = gpVideo;
    this.ivVideoCover = ivVideoCover;
    this.llUnknownContent = llUnknownContent;
    this.tvDeletedTag = tvDeletedTag;
    this.tvVideoDuration = tvVideoDuration;
    this.tvTime = tvTime;
    this.vTouchRange = vTouchRange;
    this.updateNone2 = updateNone2;
    this.updateNone3 = updateNone3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvChatVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's XML layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvChatVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so the parent only supplies LayoutParams; attaching is done explicitly
    // below.
    View root = inflater.inflate(R.layout.item_rv_chat_video, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views of R.layout.item_rv_chat_video under rootView by their ids.
   */
  @NonNull
  public static ItemRvChatVideoBinding bind(@NonNull View rootView) {
    // Each lookup's position must line up with the constructor's parameter list; a missing id
    // stores null and a mismatched type throws ClassCastException.
    return new ItemRvChatVideoBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.cb_file_state),
        rootView.findViewById(R.id.cl_unknown),
        rootView.findViewById(R.id.fl_content),
        rootView.findViewById(R.id.chat_video_play_btn_group_send_to),
        rootView.findViewById(R.id.gp_video),
        rootView.findViewById(R.id.chat_video_pause_btn_send_to),
        rootView.findViewById(R.id.chat_video_play_btn_send_to),
        rootView.findViewById(R.id.rl_cnt),
        rootView.findViewById(R.id.chat_video_send_to_select_layout),
        rootView.findViewById(R.id.ll_unknown_content),
        rootView.findViewById(R.id.tv_deleted_tag),
        rootView.findViewById(R.id.tv_video_duration),
        rootView.findViewById(R.id.tv_time),
        rootView.findViewById(R.id.v_touch_range),
        rootView.findViewById(R.id.update_none2),
        rootView.findViewById(R.id.update_none3));
  }
}
