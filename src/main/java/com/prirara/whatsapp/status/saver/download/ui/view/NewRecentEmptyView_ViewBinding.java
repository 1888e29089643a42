/*
 * Fills the six text view fields of a NewRecentEmptyView from the source hierarchy when
 * constructed, and nulls them on unbind so the view no longer holds them. The binding works once:
 * after unbind the target reference is gone, and a further unbind throws.
 */
package com.prirara.whatsapp.status.saver.download.ui.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirara.whatsapp.status.saver.download.R;

public class NewRecentEmptyView_ViewBinding implements Unbinder {
  public NewRecentEmptyView target;

  @UiThread
  public NewRecentEmptyView_ViewBinding(NewRecentEmptyView target, View source) {
    this.target = target;

    // All six ids are required. A missing id, or a view that is not a TextView, makes the
    // constructor throw before the remaining fields are set.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvMsg1 = Utils.findRequiredViewAsType(source, R.id.tv_msg1, "field 'mTvMsg1'", TextView.class);
    target.mTvMsg11 = Utils.findRequiredViewAsType(source, R.id.tv_msg11, "field 'mTvMsg11'", TextView.class);
    target.mTvMsg2 = Utils.findRequiredViewAsType(source, R.id.tv_msg2, "field 'mTvMsg2'", TextView.class);
    target.mTvMsg22 = Utils.findRequiredViewAsType(source, R.id.tv_msg22, "field 'mTvMsg22'", TextView.class);
    target.mTvMsg3 = Utils.findRequiredViewAsType(source, R.id.tv_msg3, "field 'mTvMsg3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewRecentEmptyView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvMsg1 = null;
    target.mTvMsg11 = null;
    target.mTvMsg2 = null;
    target.mTvMsg22 = null;
    target.mTvMsg3 = null;
  }
}
