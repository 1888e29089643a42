/*
 * Binds the web activity's root frame, loading spinner, title and bottom ad view to its fields,
 * and makes the back view call onBackPressed. unbind nulls those four fields, clears the back
 * listener, then unbinds the base binding. The target reference is cleared first, so a second
 * unbind throws.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.ui.view.BottomNativeAdView;

public class WhatsAppWebActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The bound activity. A null value here marks the bindings as already cleared.
   */
  public WhatsAppWebActivity target;

  public View backView;

  @UiThread
  public WhatsAppWebActivity_ViewBinding(final WhatsAppWebActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mWebRoot = Utils.findRequiredViewAsType(source, R.id.web_root, "field 'mWebRoot'", FrameLayout.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", SpinKitView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
    target.mNativeAdView = Utils.findRequiredViewAsType(source, R.id.bottom_native_ad_view, "field 'mNativeAdView'", BottomNativeAdView.class);
    // The back view is bound only for clicks. The activity has no field for it, so backView is its
    // only reference.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler calls onBackPressed directly, so a tap behaves like the system back button.
        target.onBackPressed();
      }
    });
  }

  @Override
  public void unbind() {
    WhatsAppWebActivity target = this.target;
    // The target is saved before being nulled so its fields can still be cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebRoot = null;
    target.mLoadingView = null;
    target.mTitleView = null;
    target.mNativeAdView = null;

    // The listener is removed before the reference is dropped, so the view no longer points back
    // at the activity.
    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
