package com.prirara.whatsapp.status.saver.download.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.prirara.whatsapp.status.saver.download.ad.NativeBannerProvider;
import com.prirara.whatsapp.status.saver.download.chat.ExpiredTimeInterceptView;
import com.prirara.whatsapp.status.saver.download.chat.TrialTimeClockLayout;
import com.prirara.whatsapp.status.saver.download.ui.view.CanBanScrollViewPager;
import com.prirara.whatsapp.status.saver.download.ui.view.HomeToolBar;
import com.prirara.whatsapp.status.saver.download.ui.view.StatusBarView;

public final class ActivityHomeBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final ConstraintLayout clBlueBg;
   @NonNull
   public final NativeBannerProvider nativeBanner;
   @NonNull
   public final CanBanScrollViewPager mViewPager;
   @NonNull
   public final TabLayout mTabLayout;
   @NonNull
   public final HomeToolBar mToolBar;
   /**
    * tv holds a TrialTimeClockLayout, not a TextView. Its type comes from the constructor argument
    * of the same name.
    */
   @NonNull
   public final TrialTimeClockLayout tv;
   @NonNull
   public final ExpiredTimeInterceptView interceptView;

   /**
    * statusBarView is the only argument not stored. It sits between mViewPager and mTabLayout, so
    * positional callers must still supply it there even though no field keeps it.
    */
   public ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBlueBg, @NonNull NativeBannerProvider nativeBanner, @NonNull CanBanScrollViewPager mViewPager, @NonNull StatusBarView statusBarView, @NonNull TabLayout mTabLayout, @NonNull HomeToolBar mToolBar, @NonNull TrialTimeClockLayout tv, @NonNull ExpiredTimeInterceptView interceptView) {
      this.rootView = rootView;
      this.clBlueBg = clBlueBg;
      this.nativeBanner = nativeBanner;
      this.mViewPager = mViewPager;
      this.mTabLayout = mTabLayout;
      this.mToolBar = mToolBar;
      this.tv = tv;
      this.interceptView = interceptView;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }

}
