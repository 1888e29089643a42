/*
 * Keeps the ConstraintLayout root, a SmartTabLayout and a NoScrollViewPager passed in by the
 * caller, and getRoot returns the root. The LinearLayout argument llMembers is accepted but not
 * stored.
 */
package com.prirara.whatsapp.status.saver.download.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prirara.whatsapp.status.saver.download.ui.view.NoScrollViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final class ActivityClipVideoBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final SmartTabLayout tabLayout;
   @NonNull
   public final NoScrollViewPager viewPager;

   public ActivityClipVideoBinding(@NonNull ConstraintLayout rootView, @NonNull SmartTabLayout tablayout, @NonNull NoScrollViewPager viewPager, @NonNull LinearLayout llMembers) {
      this.rootView = rootView;
      // The parameter is spelled tablayout in lowercase, and the field tabLayout takes it
      // unchanged.
      this.tabLayout = tablayout;
      this.viewPager = viewPager;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }

}
