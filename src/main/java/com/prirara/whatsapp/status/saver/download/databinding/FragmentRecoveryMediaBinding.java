package com.prirara.whatsapp.status.saver.download.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Recovery list screen. The fields are titleText, the empty and content groups, recoveryList and
 * divider.
 */
public final class FragmentRecoveryMediaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final RecyclerView recoveryList;

  @NonNull
  public final View divider;

  /**
   * Many arguments share a type: four TextViews, and two each of ConstraintLayout, Group,
   * ImageView and Space. A swapped pair still compiles but binds the wrong views.
   */
  public FragmentRecoveryMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull ConstraintLayout header,
      @NonNull Guideline guideTop, @NonNull Group emptyGroup, @NonNull Group contentGroup,
      @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
      @NonNull RecyclerView recoveryList, @NonNull Space tabStartSpace,
      @NonNull Space tabEndSpace, @NonNull TextView messageText, @NonNull TextView emptyText,
      @NonNull TextView titleBottom, @NonNull View divider) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.emptyGroup = emptyGroup;
    this.contentGroup = contentGroup;
    this.recoveryList = recoveryList;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
