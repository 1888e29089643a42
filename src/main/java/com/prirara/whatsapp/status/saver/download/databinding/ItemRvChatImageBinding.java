package com.prirara.whatsapp.status.saver.download.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.prirara.whatsapp.status.saver.download.ui.view.ChatUnknownItemView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Keeps the views of one image chat row. The fields are final, so a binding never points at other
 * views after construction.
 */
public final class ItemRvChatImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox chatImageMessageSelectLayout;

  @NonNull
  public final FrameLayout chatImageSendLayout;

  @NonNull
  public final FrameLayout chatImageSendToLayout;

  @NonNull
  public final RoundedImageView chatImageSendToPhoto;

  @NonNull
  public final ChatUnknownItemView chatUnknownItemLayout;

  @NonNull
  public final TextView chatImageCaptionSendTo;

  @NonNull
  public final TextView chatImageMsgTimeSendTo;

  @NonNull
  public final View updateNone1;

  @NonNull
  public final View updateNone2;

  @NonNull
  public final View updateNone3;

  /**
   * Arguments are positional with repeated types. The caption and time TextViews, and the two
   * FrameLayouts, can be swapped without a compile error and would then bind the wrong widgets.
   */
  public ItemRvChatImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox chatImageMessageSelectLayout, @NonNull FrameLayout chatImageSendLayout,
      @NonNull FrameLayout chatImageSendToLayout, @NonNull Group chatImageGroup,
      @NonNull RoundedImageView chatImageSendToPhoto,
      @NonNull ChatUnknownItemView chatUnknownItemLayout,
      @NonNull TextView chatImageCaptionSendTo, @NonNull TextView chatImageMsgTimeSendTo,
      @NonNull View updateNone1, @NonNull View updateNone2, @NonNull View updateNone3) {
    this.rootView = rootView;
    this.chatImageMessageSelectLayout = chatImageMessageSelectLayout;
    this.chatImageSendLayout = chatImageSendLayout;
    this.chatImageSendToLayout = chatImageSendToLayout;
    this.chatImageSendToPhoto = chatImageSendToPhoto;
    this.chatUnknownItemLayout = chatUnknownItemLayout;
    this.chatImageCaptionSendTo = chatImageCaptionSendTo;
    this.chatImageMsgTimeSendTo = chatImageMsgTimeSendTo;
    this.updateNone1 = updateNone1;
    this.updateNone2 = updateNone2;
    this.updateNone3 = updateNone3;
  }

  /**
   * Hands back rootView, the top ConstraintLayout of the row.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
