/*
 * Bundles a split-video row: a ConstraintLayout root, two TextViews and a CircleImageView, all set
 * once by the constructor. There is no inflate or bind, so the caller supplies views it has
 * already found.
 */
package com.prirara.whatsapp.status.saver.download.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prirara.whatsapp.status.saver.download.ui.view.CircleImageView;

public final class ItemRvSplitVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnFrom;

  @NonNull
  public final TextView btnTo;

  @NonNull
  public final CircleImageView imageSplitVideo;

  /**
   * btnFrom and btnTo are both TextViews, so swapping them at the call compiles silently.
   */
  public ItemRvSplitVideoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnFrom,
      @NonNull TextView btnTo, @NonNull CircleImageView imageSplitVideo) {
    this.rootView = rootView;
    this.btnFrom = btnFrom;
    this.btnTo = btnTo;
    this.imageSplitVideo = imageSplitVideo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
