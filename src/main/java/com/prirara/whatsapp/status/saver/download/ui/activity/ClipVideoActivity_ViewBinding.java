/*
 * Adds ClipVideoActivity's tab strip and pager on top of the base back-button binding. Both
 * lookups are required, so a layout missing split_tab or vp_split makes construction throw.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.ui.view.NoScrollViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class ClipVideoActivity_ViewBinding extends BaseActivity_ViewBinding {
  public ClipVideoActivity activity2;

  @UiThread
  public ClipVideoActivity_ViewBinding(final ClipVideoActivity target, View source) {
    super(target, source);
    this.activity2 = target;

    target.mSplitTab = Utils.findRequiredViewAsType(source, R.id.split_tab, "field 'mSplitTab'", SmartTabLayout.class);
    target.mSplitVp = Utils.findRequiredViewAsType(source, R.id.vp_split, "field 'mSplitVp'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    // Checks its own reference first, so a second unbind throws here before the base binding is
    // touched; the base back button is released last.
    ClipVideoActivity target = this.activity2;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity2 = null;

    target.mSplitTab = null;
    target.mSplitVp = null;

    super.unbind();
  }
}
