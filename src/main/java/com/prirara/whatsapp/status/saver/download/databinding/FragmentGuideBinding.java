/*
 * Holds the guide fragment's root and its content, frame, relative and bottom containers; the
 * constructor is the only way to fill these final fields.
 */
package com.prirara.whatsapp.status.saver.download.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RelativeLayout relativeContainer;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * Besides the containers it keeps, it also receives an ImageView, a Space and a nested
   * RecyclerItemTipBinding.
   */
  public FragmentGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameContainer,
      @NonNull ImageView imageView, @NonNull RelativeLayout relativeContainer,
      @NonNull ConstraintLayout bottomLayout, @NonNull Space spaceBottom,
      @NonNull RecyclerItemTipBinding guideTip) {
    this.rootView = rootView;
    // The constraintLayout argument is stored as contentLayout, so the parameter and field names
    // differ for the same view.
    this.contentLayout = constraintLayout;
    this.frameContainer = frameContainer;
    this.relativeContainer = relativeContainer;
    this.bottomLayout = bottomLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
