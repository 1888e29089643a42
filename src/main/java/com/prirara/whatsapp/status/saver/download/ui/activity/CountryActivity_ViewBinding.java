/*
 * Binds CountryActivity's search bar, search icon, clear button, country list and a separate back
 * view, adding to the base iv_back binding. The clear button and the back view both dispatch to
 * onViewClicked with the clicked view, so the activity tells them apart by id. unbind clears the
 * activity fields and listeners before the base release.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirara.whatsapp.status.saver.download.R;

public class CountryActivity_ViewBinding extends BaseActivity_ViewBinding {
  public CountryActivity activity3;

  public View closeIconView;

  public View backView2;

  @UiThread
  public CountryActivity_ViewBinding(final CountryActivity target, View source) {
    super(target, source);
    this.activity3 = target;

    // The search bar id comes from the com.umeng.umcrash R class, not the app's own R; the
    // required lookup still throws if the layout lacks that id.
    target.mSearchBar = Utils.findRequiredViewAsType(source, com.umeng.umcrash.R.id.search_bar, "field 'mSearchBar'", EditText.class);
    target.mSearchIcon = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mSearchIcon'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'mCloseIcon' and method 'onViewClicked'");
    target.mCloseIcon = Utils.castView(view, R.id.btn_clear, "field 'mCloseIcon'", ImageView.class);
    closeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCountryRv = Utils.findRequiredViewAsType(source, R.id.rv_country, "field 'mCountryRv'", RecyclerView.class);
    backView2 = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CountryActivity target = this.activity3;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity3 = null;

    target.mSearchBar = null;
    target.mSearchIcon = null;
    target.mCloseIcon = null;
    target.mCountryRv = null;

    // No null checks are needed: the constructor's required lookups either set both views or
    // throw.
    closeIconView.setOnClickListener(null);
    this.closeIconView = null;
    backView2.setOnClickListener(null);
    this.backView2 = null;

    super.unbind();
  }
}
