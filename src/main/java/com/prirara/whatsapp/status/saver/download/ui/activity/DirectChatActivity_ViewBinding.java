/*
 * Binds DirectChatActivity's country flag and code, phone number and message inputs, bottom native
 * ad view, and four click-only views: back, send, contacts and help. All six clickable views share
 * one debounced route into onViewClicked, so the activity branches on the view it receives. Each
 * lookup is required, so a missing id aborts construction. unbind nulls the five activity fields,
 * detaches all six listeners, then defers to the base binding.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.ui.view.BottomNativeAdView;
import com.prirara.whatsapp.status.saver.download.ui.view.CircleImageView;

public class DirectChatActivity_ViewBinding extends BaseActivity_ViewBinding {
  public DirectChatActivity activity4;

  public View countryFlagView;

  public View countryCodeView;

  public View backView2;

  public View sendView;

  public View contactsView;

  public View helpView;

  @UiThread
  public DirectChatActivity_ViewBinding(final DirectChatActivity target, View source) {
    super(target, source);
    this.activity4 = target;

    View view;
    // The flag view is both an activity field, cast to CircleImageView, and a click target; the
    // raw view is kept separately so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.country_flag, "field 'mCountryFlag' and method 'onViewClicked'");
    target.mCountryFlag = Utils.castView(view, R.id.country_flag, "field 'mCountryFlag'", CircleImageView.class);
    countryFlagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.country_code, "field 'mCountryCode' and method 'onViewClicked'");
    target.mCountryCode = Utils.castView(view, R.id.country_code, "field 'mCountryCode'", TextView.class);
    countryCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The inputs and the native ad view are field-only; they get no listener here and need none
    // removed in unbind.
    target.mInputNumber = Utils.findRequiredViewAsType(source, R.id.input_number, "field 'mInputNumber'", EditText.class);
    target.mInputMessage = Utils.findRequiredViewAsType(source, R.id.input_message, "field 'mInputMessage'", EditText.class);
    target.mNativeAdView = Utils.findRequiredViewAsType(source, R.id.native_ad_layout, "field 'mNativeAdView'", BottomNativeAdView.class);
    // R.id.back is distinct from the base class's optional iv_back, so a layout with both has two
    // back handlers: this one calls onViewClicked, the base one calls finish().
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send, "method 'onViewClicked'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contacts, "method 'onViewClicked'");
    contactsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help, "method 'onViewClicked'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DirectChatActivity target = this.activity4;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity4 = null;

    target.mCountryFlag = null;
    target.mCountryCode = null;
    target.mInputNumber = null;
    target.mInputMessage = null;
    target.mNativeAdView = null;

    // Listeners are detached from the stored raw views, which the constructor set before
    // returning, so these calls rely on construction having completed.
    countryFlagView.setOnClickListener(null);
    this.countryFlagView = null;
    countryCodeView.setOnClickListener(null);
    this.countryCodeView = null;
    backView2.setOnClickListener(null);
    this.backView2 = null;
    sendView.setOnClickListener(null);
    this.sendView = null;
    contactsView.setOnClickListener(null);
    this.contactsView = null;
    helpView.setOnClickListener(null);
    this.helpView = null;

    // The base release runs last, after this binding's own already-cleared check has passed.
    super.unbind();
  }
}
