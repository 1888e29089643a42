/*
 * Bundles a ConstraintLayout root, a plain View and a CircleImageView, set once by the
 * constructor. Without inflate or bind, callers must locate these views themselves.
 */
package com.prirara.whatsapp.status.saver.download.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prirara.whatsapp.status.saver.download.ui.view.CircleImageView;

public final class ItemRvVideoPlayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods are available here without a cast.
   */
  @NonNull
  public final View video;

  @NonNull
  public final CircleImageView imageVideoPlay;

  public ItemRvVideoPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull View video, @NonNull CircleImageView imageVideoPlay) {
    this.rootView = rootView;
    this.video = video;
    this.imageVideoPlay = imageVideoPlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
