package com.prirara.whatsapp.status.saver.download.databinding;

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

/**
 * Keeps the views of one voice message chat row. Every field is final and set exactly once in the
 * constructor.
 */
public final class ItemRvChatVoiceMsgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox chatVoiceMessageSelectLayout;

  @NonNull
  public final ConstraintLayout chatVoiceLeftLayout;

  @NonNull
  public final ConstraintLayout chatVoiceSendToLayout;

  @NonNull
  public final FrameLayout chatVoiceSendLayout;

  @NonNull
  public final FrameLayout chatVoiceSendToSelectLayout;

  @NonNull
  public final ImageView chatVoiceSendToIcon;

  @NonNull
  public final ChatUnknownItemView chatUnknownItemLayout;

  /**
   * Typed as the custom VoiceMsgProgressView rather than View, so callers reach its own methods
   * without a cast.
   */
  @NonNull
  public final VoiceMsgProgressView chatVoiceProgressSendTo;

  @NonNull
  public final TextView chatVoiceDurationTimeSendTo;

  @NonNull
  public final TextView chatVoiceProgressSendToText;

  @NonNull
  public final TextView chatVoiceMsgTimeSendTo;

  @NonNull
  public final View updateNone1;

  @NonNull
  public final View updateNone2;

  @NonNull
  public final View updateNone3;

  /**
   * Arguments are positional. Three ConstraintLayouts, two FrameLayouts, two ImageViews and three
   * TextViews share types, so any swap compiles. Of the two ImageViews, the earlier one is stored
   * as chatVoiceSendToIcon, so their order decides which icon the field refers to.
   */
  public ItemRvChatVoiceMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox chatVoiceMessageSelectLayout,
      @NonNull ConstraintLayout chatVoiceLeftLayout,
      @NonNull ConstraintLayout chatVoiceSendToLayout,
      @NonNull FrameLayout chatVoiceSendLayout,
      @NonNull FrameLayout chatVoiceSendToSelectLayout, @NonNull Group chatVoiceDurationGroup,
      @NonNull ImageView chatVoiceSendToIcon, @NonNull ImageView chatVoiceFromIcon,
      @NonNull ChatUnknownItemView chatUnknownItemLayout,
      @NonNull VoiceMsgProgressView chatVoiceProgressSendTo,
      @NonNull TextView chatVoiceDurationTimeSendTo, @NonNull TextView chatVoiceProgressSendToText,
      @NonNull TextView chatVoiceMsgTimeSendTo, @NonNull View updateNone1,
      @NonNull View updateNone2, @NonNull View updateNone3) {
    this.rootView = rootView;
    this.chatVoiceMessageSelectLayout = chatVoiceMessageSelectLayout;
    this.chatVoiceLeftLayout = chatVoiceLeftLayout;
    this.chatVoiceSendToLayout = chatVoiceSendToLayout;
    this.chatVoiceSendLayout = chatVoiceSendLayout;
    this.chatVoiceSendToSelectLayout = chatVoiceSendToSelectLayout;
    this.chatVoiceSendToIcon = chatVoiceSendToIcon;
    this.chatUnknownItemLayout = chatUnknownItemLayout;
    this.chatVoiceProgressSendTo = chatVoiceProgressSendTo;
    this.chatVoiceDurationTimeSendTo = chatVoiceDurationTimeSendTo;
    this.chatVoiceProgressSendToText = chatVoiceProgressSendToText;
    this.chatVoiceMsgTimeSendTo = chatVoiceMsgTimeSendTo;
    this.updateNone1 = updateNone1;
    this.updateNone2 = updateNone2;
    this.updateNone3 = updateNone3;
  }

  /**
   * Returns rootView, the outer ConstraintLayout of the voice row.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
