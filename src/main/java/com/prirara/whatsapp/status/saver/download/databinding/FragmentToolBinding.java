/*
 * Holds the tool fragment's FrameLayout root, a native banner ad holder, a card and the tool list,
 * all passed in once through the constructor.
 */
package com.prirara.whatsapp.status.saver.download.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prirara.whatsapp.status.saver.download.ad.NativeBannerProvider;

public final class FragmentToolBinding implements ViewBinding {
  /**
   * FrameLayout root, returned by getRoot as the view to attach.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final NativeBannerProvider bannerAdProvider;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RecyclerView toolList;

  public FragmentToolBinding(@NonNull FrameLayout rootView,
      @NonNull NativeBannerProvider bannerAdProvider, @NonNull CardView cardView,
      @NonNull RecyclerView toolList) {
    this.rootView = rootView;
    this.bannerAdProvider = bannerAdProvider;
    this.cardView = cardView;
    this.toolList = toolList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
