/*
 * Holds the video fragment's root, a bottom native ad view, a nested LayourSplitVideoEmptyBinding
 * and the video list, each assigned once by the constructor.
 */
package com.prirara.whatsapp.status.saver.download.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prirara.whatsapp.status.saver.download.ui.view.BottomNativeAdView;

public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BottomNativeAdView adView;

  /**
   * A nested binding, not a View; its views are reached through its own fields. Filled from the
   * constructor's llEmptyOuter argument.
   */
  @NonNull
  public final LayourSplitVideoEmptyBinding emptyBinding;

  @NonNull
  public final RecyclerView videoList;

  public FragmentVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNativeAdView adView, @NonNull LayourSplitVideoEmptyBinding llEmptyOuter,
      @NonNull RecyclerView videoList) {
    this.rootView = rootView;
    this.adView = adView;
    this.emptyBinding = llEmptyOuter;
    this.videoList = videoList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
