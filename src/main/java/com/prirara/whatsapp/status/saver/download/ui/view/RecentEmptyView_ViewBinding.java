/*
 * Binds the three message text views of a RecentEmptyView from its source hierarchy and releases
 * them on unbind. It can be unbound once; a second call throws.
 */
package com.prirara.whatsapp.status.saver.download.ui.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirara.whatsapp.status.saver.download.R;

public class RecentEmptyView_ViewBinding implements Unbinder {
  public RecentEmptyView target;

  @UiThread
  public RecentEmptyView_ViewBinding(RecentEmptyView target, View source) {
    this.target = target;

    // Fields are assigned in order, so a failing lookup leaves the later fields unset.
    target.mTvMsg1 = Utils.findRequiredViewAsType(source, R.id.tv_msg1, "field 'mTvMsg1'", TextView.class);
    target.mTvMsg2 = Utils.findRequiredViewAsType(source, R.id.tv_msg2, "field 'mTvMsg2'", TextView.class);
    target.mTvMsg3 = Utils.findRequiredViewAsType(source, R.id.tv_msg3, "field 'mTvMsg3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecentEmptyView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMsg1 = null;
    target.mTvMsg2 = null;
    target.mTvMsg3 = null;
  }
}
