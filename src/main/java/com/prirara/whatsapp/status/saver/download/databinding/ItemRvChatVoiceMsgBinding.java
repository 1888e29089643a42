/*
 * Holds direct references to the views of the item_rv_chat_voice_msg layout for a voice-message
 * row, including its VoiceMsgProgressView. inflate inflates the layout and passes the root to
 * bind, and bind can also wrap a view that already holds it. bind runs findViewById for each id in
 * constructor-argument order, and the constructor keeps fifteen views, the root included, as
 * public final fields. getRoot returns the ConstraintLayout root.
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

import com.prirara.whatsapp.status.saver.download.audio.VoiceMsgProgressView;
import com.prirara.whatsapp.status.saver.download.ui.view.ChatUnknownItemView;

public final class ItemRvChatVoiceMsgBinding implements ViewBinding {
  /**
   * bind casts the supplied view to ConstraintLayout; a root of another type throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbFileState;

  /**
   * Filled in bind from the id tv_last_msg, the second lookup after cb_file_state.
   */
  @NonNull
  public final ConstraintLayout clRootVoiceMsg;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout clUnknown;

  /**
   * Filled from the id btn_audio_play, the seventh lookup, just before chat_voice_from_icon.
   */
  @NonNull
  public final ImageView ivCtrl;

  @NonNull
  public final ChatUnknownItemView llUnknownContent;

  /**
   * Filled from seekbar_progress; if the view under that id is not a VoiceMsgProgressView, passing
   * it to the constructor throws ClassCastException.
   */
  @NonNull
  public final VoiceMsgProgressView seekbarProgress;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDeletedTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vTouchRange;

  @NonNull
  public final View updateNone2;

  @NonNull
  public final View updateNone3;

  /**
   * Arguments are positional. Three ConstraintLayouts, two FrameLayouts, two ImageViews and three
   * TextViews share types, so any swap compiles. Of the two ImageViews, the earlier one is stored
   * as ivCtrl, so their order decides which icon the field refers to.
   */
  public ItemRvChatVoiceMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbFileState,
      @NonNull ConstraintLayout clRootVoiceMsg,
      @NonNull ConstraintLayout clBg,
      @NonNull FrameLayout flContent,
      @NonNull FrameLayout clUnknown, @NonNull Group chatVoiceDurationGroup,
      @NonNull ImageView ivCtrl, @NonNull ImageView chatVoiceFromIcon,
      @NonNull ChatUnknownItemView llUnknownContent,
      @NonNull VoiceMsgProgressView seekbarProgress,
      @NonNull TextView tvDuration, @NonNull TextView tvDeletedTag,
      @NonNull TextView tvTime, @NonNull View vTouchRange,
      @NonNull View updateNone2, @NonNull View updateNone3) {
    this.rootView = rootView;
    this.cbFileState = cbFileState;
    this.clRootVoiceMsg = clRootVoiceMsg;
    this.clBg = clBg;
    this.flContent = flContent;
    this.clUnknown = clUnknown;
    this.ivCtrl = ivCtrl;
    this.llUnknownContent = llUnknownContent;
    this.seekbarProgress = seekbarProgress;
    this.tvDuration = tvDuration;
    this.tvDeletedTag = tvDeletedTag;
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
  public static ItemRvChatVoiceMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's XML layout parameters are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvChatVoiceMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is kept false so the parent only supplies LayoutParams; the optional attach follows.
    View root = inflater.inflate(R.layout.item_rv_chat_voice_msg, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views of R.layout.item_rv_chat_voice_msg under rootView by their ids.
   */
  @NonNull
  public static ItemRvChatVoiceMsgBinding bind(@NonNull View rootView) {
    // Lookups are positional against the constructor; moving one line reassigns a field of the
    // same type without error, and a missing id stores null.
    return new ItemRvChatVoiceMsgBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.cb_file_state),
        rootView.findViewById(R.id.tv_last_msg),
        rootView.findViewById(R.id.cl_bg),
        rootView.findViewById(R.id.fl_content),
        rootView.findViewById(R.id.cl_unknown),
        rootView.findViewById(R.id.chat_voice_duration_group),
        rootView.findViewById(R.id.btn_audio_play),
        rootView.findViewById(R.id.chat_voice_from_icon),
        rootView.findViewById(R.id.ll_unknown_content),
        rootView.findViewById(R.id.seekbar_progress),
        rootView.findViewById(R.id.tv_duration),
        rootView.findViewById(R.id.tv_deleted_tag),
        rootView.findViewById(R.id.tv_time),
        rootView.findViewById(R.id.v_touch_range),
        rootView.findViewById(R.id.update_none2),
        rootView.findViewById(R.id.update_none3));
  }
}
