/*
 * Binds the premium screen's views to the activity and wires their clicks, then undoes all of it
 * on unbind. The constructor looks up each required view by id. Typed views go into the activity's
 * fields, and the five clickable views are also kept in this binding's own fields so their
 * listeners can be detached later. Every click listener forwards to the activity's single
 * onViewClicked, which has to tell the views apart by the view it receives. The base binding is
 * set up first and torn down last.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirara.whatsapp.status.saver.download.R;

public class PremiumActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The bound activity. unbind sets it to null, and that null is how a second unbind is detected.
   */
  public PremiumActivity target;

  public View monthlySubView;

  public View yearlySubView;

  public View subBtnView;

  public View restoreBtnView;

  /**
   * The close view has no field on the activity, so this reference is the only handle left for
   * clearing its listener.
   */
  public View closeView;

  @UiThread
  public PremiumActivity_ViewBinding(final PremiumActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id makes the lookup fail with the quoted description, so the layout must contain
    // every id bound here.
    view = Utils.findRequiredView(source, R.id.monthly_sub, "field 'mMonthlySub' and method 'onViewClicked'");
    target.mMonthlySub = view;
    monthlySubView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yearly_sub, "field 'mYearlySub' and method 'onViewClicked'");
    target.mYearlySub = view;
    yearlySubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mMonthlyPrice = Utils.findRequiredViewAsType(source, R.id.monthly_price, "field 'mMonthlyPrice'", TextView.class);
    target.mYearlyPrice = Utils.findRequiredViewAsType(source, R.id.yearly_price, "field 'mYearlyPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action_premium, "field 'mSubBtn' and method 'onViewClicked'");
    // One lookup serves two roles: the view is cast to TextView for the field and kept untyped for
    // the listener.
    target.mSubBtn = Utils.castView(view, R.id.action_premium, "field 'mSubBtn'", TextView.class);
    subBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.restore_btn, "field 'mRestoreBtn' and method 'onViewClicked'");
    target.mRestoreBtn = Utils.castView(view, R.id.restore_btn, "field 'mRestoreBtn'", TextView.class);
    restoreBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mPercent = Utils.findRequiredViewAsType(source, R.id.percent, "field 'mPercent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PremiumActivity target = this.target;
    // Calling unbind twice throws rather than failing later on the nulled click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMonthlySub = null;
    target.mYearlySub = null;
    target.mMonthlyPrice = null;
    target.mYearlyPrice = null;
    target.mSubBtn = null;
    target.mRestoreBtn = null;
    target.mPercent = null;

    // Clearing each listener drops the listener's reference to the activity before the view
    // references are released.
    monthlySubView.setOnClickListener(null);
    monthlySubView = null;
    yearlySubView.setOnClickListener(null);
    yearlySubView = null;
    subBtnView.setOnClickListener(null);
    subBtnView = null;
    restoreBtnView.setOnClickListener(null);
    restoreBtnView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    // The base binding is unbound only after this class's own fields are cleared.
    super.unbind();
  }
}
