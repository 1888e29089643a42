/*
 * Holds the views of one tool cell, each passed in by the caller and stored unchanged.
 */
package com.prirara.whatsapp.status.saver.download.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of one tool in the tools grid (item_rv_tools_new), built by ToolsRvAdapter.ToolViewHolder.
 */
public final class ItemRvToolsNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final ImageView ivAd;
  @NonNull
  public final Space spaceTop;
  @NonNull
  public final Space spaceBottom;
  @NonNull
  public final ImageView ivToolIcon;
  @NonNull
  public final TextView tvToolName;
  @NonNull
  public final TextView tvUnreadCount;
  @NonNull
  public final TextView tvNewReminder;

  /**
   * Fields are matched to arguments by position only. tvToolName, tvUnreadCount and tvNewReminder
   * share a type, as do ivAd and ivToolIcon and the two spaces, so a swapped call still compiles.
   */
  public ItemRvToolsNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAd,
      @NonNull Space spaceTop, @NonNull Space spaceBottom, @NonNull ImageView ivToolIcon,
      @NonNull TextView tvToolName, @NonNull TextView tvUnreadCount,
      @NonNull TextView tvNewReminder) {
    // No argument is checked, so a null that is passed in is stored as it is.
    this.rootView = rootView;
    this.ivAd = ivAd;
    this.spaceTop = spaceTop;
    this.spaceBottom = spaceBottom;
    this.ivToolIcon = ivToolIcon;
    this.tvToolName = tvToolName;
    this.tvUnreadCount = tvUnreadCount;
    this.tvNewReminder = tvNewReminder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
