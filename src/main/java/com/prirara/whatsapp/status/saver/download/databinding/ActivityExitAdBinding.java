/*
 * Holds the exit screen's views as final fields, filled once by the public constructor. There is
 * no inflate or bind here: the caller finds each view and passes it in parameter order. Nothing
 * checks that a passed view belongs to activity_exit_ad.
 */
package com.prirara.whatsapp.status.saver.download.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prirara.whatsapp.status.saver.download.ad.NativeBannerProvider;
import com.prirara.whatsapp.status.saver.download.ui.view.StatusBarView;

/**
 * Views of the exit screen (activity_exit_ad), built by ExitAdActivity.inflateBinding in this
 * order.
 */
public final class ActivityExitAdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  /**
   * bannerTop and bannerBottom share a type, so passing them in swapped order compiles and
   * silently binds each to the other's place.
   */
  @NonNull
  public final NativeBannerProvider bannerTop;
  @NonNull
  public final NativeBannerProvider bannerBottom;
  /**
   * groupFirst and groupSecond are ConstraintLayout groups. Each one's visibility applies to all
   * the views it references.
   */
  @NonNull
  public final Group groupFirst;
  @NonNull
  public final Group groupSecond;
  @NonNull
  public final ImageView backButton;
  @NonNull
  public final LinearLayout toolsLayout;
  /**
   * StatusBarView is a view class declared in this app.
   */
  @NonNull
  public final StatusBarView statusLayout;
  @NonNull
  public final Space space;
  /**
   * toolsList needs an adapter and layout manager set by its caller before it shows items.
   */
  @NonNull
  public final RecyclerView toolsList;
  @NonNull
  public final TextView cancelButton;
  @NonNull
  public final TextView contactServiceButton;
  @NonNull
  public final TextView exitButton;
  @NonNull
  public final TextView exitAppButton;
  @NonNull
  public final TextView customerServiceButton;
  @NonNull
  public final TextView openWhatsAppButton;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView tipText;

  /**
   * Eight TextView parameters run in a row from cancelButton to tipText. Any two of them swapped
   * still compile, so the order here has to match the caller's lookups exactly.
   */
  public ActivityExitAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull NativeBannerProvider bannerTop, @NonNull NativeBannerProvider bannerBottom,
      @NonNull Group groupFirst, @NonNull Group groupSecond, @NonNull ImageView backButton,
      @NonNull LinearLayout toolsLayout, @NonNull StatusBarView statusLayout, @NonNull Space space,
      @NonNull RecyclerView toolsList, @NonNull TextView cancelButton,
      @NonNull TextView contactServiceButton, @NonNull TextView exitButton,
      @NonNull TextView exitAppButton, @NonNull TextView customerServiceButton,
      @NonNull TextView openWhatsAppButton, @NonNull TextView titleText, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.bannerTop = bannerTop;
    this.bannerBottom = bannerBottom;
    this.groupFirst = groupFirst;
    this.groupSecond = groupSecond;
    this.backButton = backButton;
    this.toolsLayout = toolsLayout;
    this.statusLayout = statusLayout;
    this.space = space;
    this.toolsList = toolsList;
    this.cancelButton = cancelButton;
    this.contactServiceButton = contactServiceButton;
    this.exitButton = exitButton;
    this.exitAppButton = exitAppButton;
    this.customerServiceButton = customerServiceButton;
    this.openWhatsAppButton = openWhatsAppButton;
    this.titleText = titleText;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the root as View; rootView itself keeps the ConstraintLayout type for callers that
    // need it.
    return rootView;
  }
}
