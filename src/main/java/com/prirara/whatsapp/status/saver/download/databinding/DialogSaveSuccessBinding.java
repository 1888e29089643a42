/*
 * Keeps the root, divider, title and message views of a save-success dialog so their texts and
 * look can be set through fields.
 */
package com.prirara.whatsapp.status.saver.download.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogSaveSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  /**
   * Receives the whole dialog tree, including a Space and an icon, and assigns the root, divider,
   * title and message to the final fields.
   */
  public DialogSaveSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView titleText, @NonNull Space spaceEnd, @NonNull TextView messageText,
      @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.divider = divider;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
