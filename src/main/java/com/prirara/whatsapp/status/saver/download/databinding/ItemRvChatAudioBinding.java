/*
 * Holds the views of the item_rv_chat_audio row: inflate creates the row, optionally adds it to a
 * parent, and then bind finds each child by id and stores it. Both inflate overloads end in bind.
 * bind does not check its results, so an absent id leaves its field null.
 */
package com.prirara.whatsapp.status.saver.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.ui.view.ChatUnknownItemView;

/**
 * Views of R.layout.item_rv_chat_audio, looked up by id.
 */
public final class ItemRvChatAudioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ConstraintLayout clRootAudio;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final ImageView ivCtrl;

  @NonNull
  public final SeekBar seekbarProgress;

  @NonNull
  public final TextView tvDuration;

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
   * Private, so bind is the only way in; the order of the arguments here must match the order of
   * the lookups there.
   */
  private ItemRvChatAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTime,
      @NonNull ConstraintLayout clRootAudio,
      @NonNull ConstraintLayout clBg,
      @NonNull ImageView ivCtrl,
      @NonNull SeekBar seekbarProgress,
      @NonNull TextView tvDuration,
      @NonNull FrameLayout clUnknown,
      @NonNull ChatUnknownItemView llUnknownContent,
      @NonNull TextView tvDeletedTag,
      @NonNull CheckBox cbFileState,
      @NonNull View vTouchRange) {
    this.rootView = rootView;
    this.tvTime = tvTime;
    this.clRootAudio = clRootAudio;
    this.clBg = clBg;
    this.ivCtrl = ivCtrl;
    this.seekbarProgress = seekbarProgress;
    this.tvDuration = tvDuration;
    this.clUnknown = clUnknown;
    this.llUnknownContent = llUnknownContent;
    this.tvDeletedTag = tvDeletedTag;
    this.cbFileState = cbFileState;
    this.vTouchRange = vTouchRange;
  }

  /**
   * Returns the root typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvChatAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that parent only supplies layout params, then adds the row
   * itself when asked. attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static ItemRvChatAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rv_chat_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views of R.layout.item_rv_chat_audio under rootView by their ids.
   */
  @NonNull
  public static ItemRvChatAudioBinding bind(@NonNull View rootView) {
    // Two fields take ids that differ from their names: clRootAudio comes from R.id.tv_last_msg
    // and ivCtrl from R.id.btn_audio_play. Each result is cast to its parameter type, so a view of
    // another class under that id throws ClassCastException.
    return new ItemRvChatAudioBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.tv_time),
        rootView.findViewById(R.id.tv_last_msg),
        rootView.findViewById(R.id.cl_bg),
        rootView.findViewById(R.id.btn_audio_play),
        rootView.findViewById(R.id.seekbar_progress),
        rootView.findViewById(R.id.tv_duration),
        rootView.findViewById(R.id.cl_unknown),
        rootView.findViewById(R.id.ll_unknown_content),
        rootView.findViewById(R.id.tv_deleted_tag),
        rootView.findViewById(R.id.cb_file_state),
        rootView.findViewById(R.id.v_touch_range));
  }
}
