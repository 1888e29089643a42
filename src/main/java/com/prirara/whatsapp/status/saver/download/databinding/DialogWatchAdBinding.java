package com.prirara.whatsapp.status.saver.download.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The root here is a LinearLayout, not a ConstraintLayout. Only leftDivider, rightDivider and
 * iconImage can be reached as fields.
 */
public final class DialogWatchAdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View leftDivider;

  @NonNull
  public final View rightDivider;

  @NonNull
  public final ImageView iconImage;

  /**
   * iconImage is the sixth argument among four ImageViews. Passing those ImageViews out of
   * position still compiles but stores the wrong one.
   */
  public DialogWatchAdBinding(@NonNull LinearLayout rootView, @NonNull View leftDivider,
      @NonNull View rightDivider, @NonNull ConstraintLayout customLayout,
      @NonNull ImageView imageView35, @NonNull ImageView iconImage, @NonNull ImageView imageView3,
      @NonNull ImageView imageView, @NonNull TextView textView35, @NonNull TextView textView2,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.leftDivider = leftDivider;
    this.rightDivider = rightDivider;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
