/*
 * Binds MainActivity's drawer, navigation view, toolbar, tab strip, main pager, edit bar with its
 * selected-count label, native ad container and a set of clickable controls. Select-all, download,
 * delete, share, repost and the menu icon all route to onClick; the drawer toggle calls
 * toggleDrawerLayout; the WhatsApp logo is handled inline here. Every lookup is required, so a
 * layout missing any id fails in the constructor. unbind clears the fourteen activity fields and
 * eight listeners before the base release.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import common.util.AppUtils;
import adsdk.analytics.EventTracker;

import com.google.android.material.navigation.NavigationView;
import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.ui.view.NativeADView;
import com.prirara.whatsapp.status.saver.download.ui.view.NoScrollViewPager;
import com.prirara.whatsapp.status.saver.download.ui.view.ToggleImageView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  public MainActivity activity6;

  public View selectAllView;

  public View downloadView;

  public View deleteView;

  public View shareView;

  public View repostView;

  public View waLogoView;

  public View drawerToggleView;

  public View menuView;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    super(target, source);
    this.activity6 = target;

    // Structural views are field-only: no listeners are attached, so unbind only nulls them.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.dl_main, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mNavigation = Utils.findRequiredViewAsType(source, R.id.nv_main, "field 'mNavigation'", NavigationView.class);
    target.mLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'mLayoutToolbar'", ViewGroup.class);
    target.mSmartTab = Utils.findRequiredViewAsType(source, R.id.toolbar_tab, "field 'mSmartTab'", SmartTabLayout.class);
    target.mVpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'mVpMain'", NoScrollViewPager.class);
    target.mLayoutEdit = Utils.findRequiredViewAsType(source, R.id.layout_edit, "field 'mLayoutEdit'", ViewGroup.class);
    target.mTvSelectedCount = Utils.findRequiredViewAsType(source, R.id.tv_selected_count, "field 'mTvSelectedCount'", TextView.class);
    View view;
    // Select-all is cast to ToggleImageView, unlike the plain ImageView action buttons; the uncast
    // view is kept for listener removal.
    view = Utils.findRequiredView(source, R.id.item_select_all, "field 'mIvSelectAll' and method 'onClick'");
    target.mIvSelectAll = Utils.castView(view, R.id.item_select_all, "field 'mIvSelectAll'", ToggleImageView.class);
    selectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Download, delete, share and repost share onClick with select-all and the menu icon, so the
    // activity distinguishes them by the view argument.
    view = Utils.findRequiredView(source, R.id.item_download, "field 'mIvDownload' and method 'onClick'");
    target.mIvDownload = Utils.castView(view, R.id.item_download, "field 'mIvDownload'", ImageView.class);
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_delete, "field 'mIvDelete' and method 'onClick'");
    target.mIvDelete = Utils.castView(view, R.id.item_delete, "field 'mIvDelete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_share, "field 'mIvShare' and method 'onClick'");
    target.mIvShare = Utils.castView(view, R.id.item_share, "field 'mIvShare'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_repost, "field 'mIvRepost' and method 'onClick'");
    target.mIvRepost = Utils.castView(view, R.id.item_repost, "field 'mIvRepost'", ImageView.class);
    repostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNativeAd = Utils.findRequiredViewAsType(source, R.id.native_ad_container, "field 'mNativeAd'", NativeADView.class);
    view = Utils.findRequiredView(source, R.id.iv_wa_logo, "field 'mWALogo' and method 'openWhatsApp'");
    target.mWALogo = Utils.castView(view, R.id.iv_wa_logo, "field 'mWALogo'", ImageView.class);
    waLogoView = view;
    // Unlike the other buttons, this click never reaches an activity method: it opens WhatsApp
    // through AppUtils and records the tap as two analytics events.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The open call comes first, then a categorised event passed target and finally a simple
        // two-string event.
        AppUtils.openWhatsApp(target);
        EventTracker.logEvent(target, "top_click", "click_wsapp");
        EventTracker.logSimpleEvent("Enter_WA", "top");
      }
    });
    // The drawer toggle has no activity field; only the raw view is kept so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.toggle_main, "method 'toggleDrawerLayout'");
    drawerToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleDrawerLayout();
      }
    });
    // The menu icon likewise has no field and shares onClick.
    view = Utils.findRequiredView(source, R.id.iv_menu, "method 'onClick'");
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.activity6;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so a repeated unbind fails at the check above.
    this.activity6 = null;

    target.mDrawerLayout = null;
    target.mNavigation = null;
    target.mLayoutToolbar = null;
    target.mSmartTab = null;
    target.mVpMain = null;
    target.mLayoutEdit = null;
    target.mTvSelectedCount = null;
    target.mIvSelectAll = null;
    target.mIvDownload = null;
    target.mIvDelete = null;
    target.mIvShare = null;
    target.mIvRepost = null;
    target.mNativeAd = null;
    target.mWALogo = null;

    // Listeners are detached from the stored raw views rather than the activity fields, which were
    // nulled just above.
    selectAllView.setOnClickListener(null);
    this.selectAllView = null;
    downloadView.setOnClickListener(null);
    this.downloadView = null;
    deleteView.setOnClickListener(null);
    this.deleteView = null;
    shareView.setOnClickListener(null);
    this.shareView = null;
    repostView.setOnClickListener(null);
    this.repostView = null;
    waLogoView.setOnClickListener(null);
    this.waLogoView = null;
    drawerToggleView.setOnClickListener(null);
    this.drawerToggleView = null;
    menuView.setOnClickListener(null);
    this.menuView = null;

    // Runs last, so the base iv_back release happens only after this binding's own already-cleared
    // check passes.
    super.unbind();
  }
}
