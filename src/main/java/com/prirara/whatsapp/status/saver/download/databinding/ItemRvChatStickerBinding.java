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
 * Keeps the views of one sticker chat row. Every field is final and assigned exactly once in the
 * constructor.
 */
public final class ItemRvChatStickerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox chatStickerMessageSelectLayout;

  @NonNull
  public final FrameLayout chatStickerSendLayout;

  @NonNull
  public final FrameLayout chatStickerSendToLayout;

  @NonNull
  public final RoundedImageView chatStickerSendToPhoto;

  @NonNull
  public final ChatUnknownItemView chatUnknownItemLayout;

  @NonNull
  public final TextView chatStickerCaptionSendTo;

  @NonNull
  public final TextView chatStickerMsgTimeSendTo;

  @NonNull
  public final View updateNone1;

  @NonNull
  public final View updateNone2;

  @NonNull
  public final View updateNone3;

  /**
   * Arguments are positional with repeated types. The caption and time TextViews, and the send and
   * send-to FrameLayouts, can be swapped silently, so the order must match the caller.
   */
  public ItemRvChatStickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox chatStickerMessageSelectLayout,
      @NonNull FrameLayout chatStickerSendLayout, @NonNull FrameLayout chatStickerSendToLayout,
      @NonNull Group chatStickerGroup,
      @NonNull RoundedImageView chatStickerSendToPhoto,
      @NonNull ChatUnknownItemView chatUnknownItemLayout,
      @NonNull TextView chatStickerCaptionSendTo, @NonNull TextView chatStickerMsgTimeSendTo,
      @NonNull View updateNone1, @NonNull View updateNone2, @NonNull View updateNone3) {
    this.rootView = rootView;
    this.chatStickerMessageSelectLayout = chatStickerMessageSelectLayout;
    this.chatStickerSendLayout = chatStickerSendLayout;
    this.chatStickerSendToLayout = chatStickerSendToLayout;
    this.chatStickerSendToPhoto = chatStickerSendToPhoto;
    this.chatUnknownItemLayout = chatUnknownItemLayout;
    this.chatStickerCaptionSendTo = chatStickerCaptionSendTo;
    this.chatStickerMsgTimeSendTo = chatStickerMsgTimeSendTo;
    this.updateNone1 = updateNone1;
    this.updateNone2 = updateNone2;
    this.updateNone3 = updateNone3;
  }

  /**
   * Returns rootView, the ConstraintLayout that the other fields sit inside.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
