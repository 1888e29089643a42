/*
 * Binds FullscreenActivity's operation and menu layouts, date and time labels, the full-screen
 * pager, a navigation-bar view and the bottom native ad view, and routes four buttons (download,
 * delete, share, WhatsApp logo) to onClick. Download and delete are also kept as activity fields,
 * while share and the logo are click-only. All lookups are required, so a missing id makes
 * construction throw. unbind clears nine activity fields and four listeners, then the base
 * binding.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.ui.view.BottomNativeAdView;

public class FullscreenActivity_ViewBinding extends BaseActivity_ViewBinding {
  public FullscreenActivity activity5;

  public View downloadView;

  public View deleteView;

  public View shareView;

  public View waLogoView;

  @UiThread
  public FullscreenActivity_ViewBinding(final FullscreenActivity target, View source) {
    super(target, source);
    this.activity5 = target;

    target.mLayoutOperate = Utils.findRequiredViewAsType(source, R.id.layout_operate, "field 'mLayoutOperate'", ViewGroup.class);
    target.mLayoutMenu = Utils.findRequiredViewAsType(source, R.id.layout_menu, "field 'mLayoutMenu'", ViewGroup.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mVpFullScreen = Utils.findRequiredViewAsType(source, R.id.vp_fullscreen, "field 'mVpFullScreen'", ViewPager.class);
    View view;
    // One lookup serves both roles: the view is cast to ImageView for the field and kept uncast in
    // downloadView so unbind can clear its listener.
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
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // Kept as a plain View; findRequiredView does no cast, so any view type at that id is
    // accepted.
    target.mNavigationBar = Utils.findRequiredView(source, R.id.view_navigation_bar, "field 'mNavigationBar'");
    target.mNativeAdView = Utils.findRequiredViewAsType(source, R.id.native_ad_view, "field 'mNativeAdView'", BottomNativeAdView.class);
    // Share and the logo call the same onClick as download and delete, so the activity must branch
    // on the view passed in.
    view = Utils.findRequiredView(source, R.id.item_share, "method 'onClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wa_logo, "method 'onClick'");
    waLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FullscreenActivity target = this.activity5;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so a repeated unbind fails at the check above rather than nulling
    // twice.
    this.activity5 = null;

    target.mLayoutOperate = null;
    target.mLayoutMenu = null;
    target.mTvDate = null;
    target.mVpFullScreen = null;
    target.mIvDownload = null;
    target.mIvDelete = null;
    target.mTvTime = null;
    target.mNavigationBar = null;
    target.mNativeAdView = null;

    // Detaching a listener also drops that anonymous listener's captured target, so the activity
    // is no longer reachable through these views.
    downloadView.setOnClickListener(null);
    this.downloadView = null;
    deleteView.setOnClickListener(null);
    this.deleteView = null;
    shareView.setOnClickListener(null);
    this.shareView = null;
    waLogoView.setOnClickListener(null);
    this.waLogoView = null;

    super.unbind();
  }
}
