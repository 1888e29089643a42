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

import com.prirara.whatsapp.status.saver.download.ui.view.ChatUnknownItemView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Keeps the views of one video chat row. Fields are final and set once, so a binding stays tied to
 * a single inflated row.
 */
public final class ItemRvChatVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox chatVideoMessageSelectLayout;

  @NonNull
  public final FrameLayout chatVideoSendLayout;

  @NonNull
  public final ConstraintLayout chatVideoSendToLayout;

  /**
   * Visibility set on a ConstraintLayout Group applies to every view it references, so hiding this
   * group also hides all of its members together.
   */
  @NonNull
  public final Group chatVideoDurationGroup;

  @NonNull
  public final RoundedImageView chatVideoSendToPhoto;

  @NonNull
  public final ChatUnknownItemView chatUnknownItemLayout;

  @NonNull
  public final TextView chatVideoCaptionSendTo;

  @NonNull
  public final TextView chatVideoDurationTimeSendTo;

  @NonNull
  public final TextView chatVideoMsgTimeSendTo;

  @NonNull
  public final View updateNone1;

  @NonNull
  public final View updateNone2;

  @NonNull
  public final View updateNone3;

  /**
   * Two Group arguments sit side by side, and only the later one becomes chatVideoDurationGroup.
   * Reordering them changes which group the field holds, with no compile error. The three
   * TextViews carry the same swap risk.
   */
  public ItemRvChatVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox chatVideoMessageSelectLayout, @NonNull FrameLayout chatVideoSendLayout,
      @NonNull ConstraintLayout chatVideoSendToLayout, @NonNull Group chatVideoPlayBtnGroupSendTo,
      @NonNull Group chatVideoDurationGroup, @NonNull ImageView chatVideoPauseBtnSendTo,
      @NonNull ImageView chatVideoPlayBtnSendTo,
      @NonNull RoundedImageView chatVideoSendToPhoto,
      @NonNull ImageView chatVideoSendToSelectLayout,
      @NonNull ChatUnknownItemView chatUnknownItemLayout,
      @NonNull TextView chatVideoCaptionSendTo, @NonNull TextView chatVideoDurationTimeSendTo,
      @NonNull TextView chatVideoMsgTimeSendTo, @NonNull View updateNone1,
      @NonNull View updateNone2, @NonNull View updateNone3) {
    this.rootView = rootView;
    this.chatVideoMessageSelectLayout = chatVideoMessageSelectLayout;
    this.chatVideoSendLayout = chatVideoSendLayout;
    this.chatVideoSendToLayout = chatVideoSendToLayout;
    this.chatVideoDurationGroup = chatVideoDurationGroup;
    this.chatVideoSendToPhoto = chatVideoSendToPhoto;
    this.chatUnknownItemLayout = chatUnknownItemLayout;
    this.chatVideoCaptionSendTo = chatVideoCaptionSendTo;
    this.chatVideoDurationTimeSendTo = chatVideoDurationTimeSendTo;
    this.chatVideoMsgTimeSendTo = chatVideoMsgTimeSendTo;
    this.updateNone1 = updateNone1;
    this.updateNone2 = updateNone2;
    this.updateNone3 = updateNone3;
  }

  /**
   * Returns rootView, the top ConstraintLayout of the video row.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
