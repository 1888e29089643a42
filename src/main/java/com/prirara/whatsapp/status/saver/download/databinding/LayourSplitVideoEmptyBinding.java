/*
 * Pairs a ConstraintLayout root with one inner ConstraintLayout, layoutBottom, both set once by
 * the constructor, and getRoot returns the root. No inflate or bind is present, so a caller must
 * pass views it has already found.
 */
package com.prirara.whatsapp.status.saver.download.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayourSplitVideoEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutBottom;

  /**
   * Five positional arguments, two of them ConstraintLayouts, so rootView and layoutBottom swap
   * without a compile error.
   */
  public LayourSplitVideoEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView radioText, @NonNull ImageView radioIcon,
      @NonNull ConstraintLayout layoutBottom, @NonNull TextView textNetworkError) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
