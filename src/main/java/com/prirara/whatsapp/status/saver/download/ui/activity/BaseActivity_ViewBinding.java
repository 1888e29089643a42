/*
 * Binds BaseActivity's optional back button: when the layout contains iv_back, a debounced click
 * finishes the activity, and unbind drops the listener and both references. Subclass bindings run
 * this constructor first and call super.unbind() last, after their own already-cleared check.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.prirara.whatsapp.status.saver.download.R;

public class BaseActivity_ViewBinding implements Unbinder {
  public BaseActivity activity;

  public View backView;

  @UiThread
  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
    this.activity = target;

    View view;
    view = source.findViewById(R.id.iv_back);
    // The lookup is optional here, so backView may stay null; unbind checks it.
    if (null != view) {
      backView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.finish();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    if (backView != null) {
      backView.setOnClickListener(null);
      this.backView = null;
    }
  }
}
