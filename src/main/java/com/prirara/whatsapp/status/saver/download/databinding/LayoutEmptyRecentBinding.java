/*
 * Bundles an empty-state view: its root is a RecentEmptyView holding an action TextView and two
 * text TextViews, all set once by the constructor. There is no inflate or bind, so callers must
 * supply views they have already found.
 */
package com.prirara.whatsapp.status.saver.download.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.prirara.whatsapp.status.saver.download.ui.view.RecentEmptyView;

public final class LayoutEmptyRecentBinding implements ViewBinding {
  @NonNull
  public final RecentEmptyView rootView;

  @NonNull
  public final TextView recentEmptyActionBtn;

  @NonNull
  public final TextView recentEmptyText;

  @NonNull
  public final TextView recentEmptyTextDes;

  /**
   * The three TextViews are positional and share a type, so a swapped pair still compiles.
   */
  public LayoutEmptyRecentBinding(@NonNull RecentEmptyView rootView,
      @NonNull TextView recentEmptyActionBtn,
      @NonNull TextView recentEmptyText, @NonNull TextView recentEmptyTextDes) {
    this.rootView = rootView;
    this.recentEmptyActionBtn = recentEmptyActionBtn;
    this.recentEmptyText = recentEmptyText;
    this.recentEmptyTextDes = recentEmptyTextDes;
  }

  /**
   * Returns the RecentEmptyView root as a plain View.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
