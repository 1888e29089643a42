/*
 * Binds the activity_home layout, and both inflate overloads end in bind, which finds nine child
 * views by id under the given root and passes them to the constructor. The one-argument inflate
 * attaches nothing. The three-argument form inflates against parent and adds the root to it only
 * when attachToParent is true. getRoot returns the root ConstraintLayout.
 */
package com.prirara.whatsapp.status.saver.download.databinding;

import com.prirara.whatsapp.status.saver.download.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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
   public final NativeBannerProvider bannerProvider;
   @NonNull
   public final CanBanScrollViewPager viewPager;
   @NonNull
   public final TabLayout tabLayout;
   @NonNull
   public final HomeToolBar toolBar;
   /**
    * trialTimeClock holds a TrialTimeClockLayout, not a TextView. Its type comes from the constructor argument
    * of the same name.
    */
   @NonNull
   public final TrialTimeClockLayout trialTimeClock;
   @NonNull
   public final ExpiredTimeInterceptView expiredInterceptView;

   /**
    * statusBarView is the only argument not stored. It sits between viewPager and tabLayout, so
    * positional callers must still supply it there even though no field keeps it.
    */
   public ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBlueBg, @NonNull NativeBannerProvider bannerProvider, @NonNull CanBanScrollViewPager viewPager, @NonNull StatusBarView statusBarView, @NonNull TabLayout tabLayout, @NonNull HomeToolBar toolBar, @NonNull TrialTimeClockLayout trialTimeClock, @NonNull ExpiredTimeInterceptView expiredInterceptView) {
      this.rootView = rootView;
      this.clBlueBg = clBlueBg;
      this.bannerProvider = bannerProvider;
      this.viewPager = viewPager;
      this.tabLayout = tabLayout;
      this.toolBar = toolBar;
      this.trialTimeClock = trialTimeClock;
      this.expiredInterceptView = expiredInterceptView;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Giving parent while attachToRoot is false lets the root's layout attributes be resolved
    // against parent without adding it. The addView below is the only attach, so the root is added
    // at most once.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, after
    // inflation has already run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views of R.layout.activity_home under rootView by their ids.
   */
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // The cast fails with ClassCastException if rootView is not a ConstraintLayout. The
    // status_bar_view lookup stays so later arguments keep their positions. Results are not
    // null-checked, so an id missing under rootView leaves its field null.
    return new ActivityHomeBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.cl_blue_bg),
        rootView.findViewById(R.id.banner_provider),
        rootView.findViewById(R.id.view_pager),
        rootView.findViewById(R.id.status_bar_view),
        rootView.findViewById(R.id.tab_layout),
        rootView.findViewById(R.id.tool_bar),
        rootView.findViewById(R.id.trial_time_clock),
        rootView.findViewById(R.id.expired_intercept_view));
  }
}
