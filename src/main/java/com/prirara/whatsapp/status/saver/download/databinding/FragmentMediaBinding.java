/*
 * Groups the media fragment's root, a nested tip binding, a frame container, a permission view and
 * the media list into one object filled by its constructor.
 */
package com.prirara.whatsapp.status.saver.download.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prirara.whatsapp.status.saver.download.ui.view.PermissionView;

public final class FragmentMediaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding rather than a View, so its own views and root are reached through it; filled
   * from the constructor's rlHint argument.
   */
  @NonNull
  public final RecyclerItemTipBinding tipItem;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final PermissionView permissionView;

  @NonNull
  public final RecyclerView mediaList;

  public FragmentMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerItemTipBinding rlHint, @NonNull FrameLayout frameContainer,
      @NonNull PermissionView permissionView, @NonNull RecyclerView mediaList) {
    this.rootView = rootView;
    this.tipItem = rlHint;
    this.frameContainer = frameContainer;
    this.permissionView = permissionView;
    this.mediaList = mediaList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
