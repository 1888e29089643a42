/*
 * Holds the status viewer's views as final fields, set once by the public constructor from views
 * the caller has already found. Nothing here inflates or looks up views, so the field contents
 * depend entirely on the order of the caller's arguments.
 */
package com.prirara.whatsapp.status.saver.download.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prirara.whatsapp.status.saver.download.ad.NativeBannerProvider;
import com.prirara.whatsapp.status.saver.download.ui.view.PhotoViewPager;

/**
 * The status viewer's views (activity_fullscreen), built by FullscreenActivity.inflateBinding.
 */
public final class ActivityFullscreenBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   /**
    * NativeBannerProvider is a view class declared in this app.
    */
   @NonNull
   public final NativeBannerProvider bannerProvider;
   @NonNull
   public final ImageView btnBack;
   @NonNull
   public final ImageView btnDel;
   @NonNull
   public final ImageView btnSave;
   @NonNull
   public final ImageView btnShare;
   @NonNull
   public final ImageView btnRepost;
   @NonNull
   public final ConstraintLayout actionLayout;
   @NonNull
   public final LinearLayout toolbarLayout;
   @NonNull
   public final LinearLayout infoLayout;
   /**
    * Typed as plain View, so only View methods, such as setting its height, are available on it.
    */
   @NonNull
   public final View navBarSpacer;
   @NonNull
   public final TextView tvDate;
   @NonNull
   public final TextView tvTime;
   /**
    * PhotoViewPager is a view class declared in this app; its pages come from an adapter the
    * caller sets.
    */
   @NonNull
   public final PhotoViewPager viewPager;

   /**
    * Five ImageView parameters run in a row, and tvDate and tvTime share a type. A swap among them
    * compiles, so the argument order must follow these names.
    */
   public ActivityFullscreenBinding(@NonNull ConstraintLayout rootView, @NonNull NativeBannerProvider bannerProvider,
         @NonNull ImageView btnBack, @NonNull ImageView btnDel, @NonNull ImageView btnSave, @NonNull ImageView btnShare,
         @NonNull ImageView btnRepost, @NonNull ConstraintLayout actionLayout, @NonNull LinearLayout toolbarLayout,
         @NonNull LinearLayout infoLayout, @NonNull View navBarSpacer, @NonNull TextView tvDate, @NonNull TextView tvTime,
         @NonNull PhotoViewPager viewPager) {
      this.rootView = rootView;
      this.bannerProvider = bannerProvider;
      this.btnBack = btnBack;
      this.btnDel = btnDel;
      this.btnSave = btnSave;
      this.btnShare = btnShare;
      this.btnRepost = btnRepost;
      this.actionLayout = actionLayout;
      this.toolbarLayout = toolbarLayout;
      this.infoLayout = infoLayout;
      this.navBarSpacer = navBarSpacer;
      this.tvDate = tvDate;
      this.tvTime = tvTime;
      this.viewPager = viewPager;
   }

   @Override
   @NonNull
   public View getRoot() {
      // Returns the root typed as View; the rootView field keeps ConstraintLayout.
      return rootView;
   }
}
