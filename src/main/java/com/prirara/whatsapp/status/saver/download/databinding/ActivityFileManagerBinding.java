package com.prirara.whatsapp.status.saver.download.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.prirara.whatsapp.status.saver.download.ui.view.CanBanScrollViewPager;
import com.prirara.whatsapp.status.saver.download.ui.view.ToolBarView;

public final class ActivityFileManagerBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   /**
    * The pager field is named view2 and typed CanBanScrollViewPager, so code reaching the pager
    * goes through that name.
    */
   @NonNull
   public final CanBanScrollViewPager view2;
   @NonNull
   public final TabLayout tabLayout;
   @NonNull
   public final ToolBarView tbView;

   /**
    * All four arguments are stored one-to-one, so this binding exposes every view it is given.
    */
   public ActivityFileManagerBinding(@NonNull ConstraintLayout rootView, @NonNull CanBanScrollViewPager view2, @NonNull TabLayout tabLayout, @NonNull ToolBarView tbView) {
      this.rootView = rootView;
      this.view2 = view2;
      this.tabLayout = tabLayout;
      this.tbView = tbView;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }

}
