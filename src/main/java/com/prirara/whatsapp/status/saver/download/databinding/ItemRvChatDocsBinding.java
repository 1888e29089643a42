package com.prirara.whatsapp.status.saver.download.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.prirara.whatsapp.status.saver.download.ui.view.ChatUnknownItemView;

/**
 * Holds the views of one document chat row so an adapter can reach them without repeated lookups.
 * Every field is final and set once in the constructor.
 */
public final class ItemRvChatDocsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox chatDocsMessageSelectLayout;

  @NonNull
  public final LinearLayout chatDocsProgressLayout;

  @NonNull
  public final ConstraintLayout chatDocsSendFromLayout;

  @NonNull
  public final FrameLayout chatDocsFromIconLayout;

  @NonNull
  public final FrameLayout chatDocsFromQuoteLayout;

  @NonNull
  public final ChatUnknownItemView chatUnknownItemLayout;

  @NonNull
  public final TextView chatDocsFileNameFrom;

  @NonNull
  public final TextView chatDocsProgressSize;

  @NonNull
  public final TextView chatDocsProgressState;

  @NonNull
  public final View updateNone1;

  @NonNull
  public final View updateNone2;

  @NonNull
  public final View updateNone3;

  /**
   * Arguments are positional and several share a type: three TextViews, two FrameLayouts and three
   * Views. Passing two of them in swapped order still compiles but binds the wrong widget, so the
   * order must match the call site.
   */
  public ItemRvChatDocsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox chatDocsMessageSelectLayout,
      @NonNull LinearLayout chatDocsProgressLayout,
      @NonNull ConstraintLayout chatDocsSendFromLayout,
      @NonNull FrameLayout chatDocsFromIconLayout,
      @NonNull FrameLayout chatDocsFromQuoteLayout,
      @NonNull Group chatDocsGroup,
      @NonNull ImageView chatDocsIcon,
      @NonNull ChatUnknownItemView chatUnknownItemLayout,
      @NonNull TextView chatDocsFileNameFrom,
      @NonNull TextView chatDocsProgressSize,
      @NonNull TextView chatDocsProgressState,
      @NonNull TextView chatDocsInfoText,
      @NonNull View updateNone1,
      @NonNull View updateNone2,
      @NonNull View updateNone3) {
    this.rootView = rootView;
    this.chatDocsMessageSelectLayout = chatDocsMessageSelectLayout;
    this.chatDocsProgressLayout = chatDocsProgressLayout;
    this.chatDocsSendFromLayout = chatDocsSendFromLayout;
    this.chatDocsFromIconLayout = chatDocsFromIconLayout;
    this.chatDocsFromQuoteLayout = chatDocsFromQuoteLayout;
    this.chatUnknownItemLayout = chatUnknownItemLayout;
    this.chatDocsFileNameFrom = chatDocsFileNameFrom;
    this.chatDocsProgressSize = chatDocsProgressSize;
    this.chatDocsProgressState = chatDocsProgressState;
    this.updateNone1 = updateNone1;
    this.updateNone2 = updateNone2;
    this.updateNone3 = updateNone3;
  }

  /**
   * Gives back the same ConstraintLayout passed in as rootView.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
