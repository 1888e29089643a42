/*
 * Connects a MultipleMediaLayout to the photo view and texture video view found in its inflated
 * hierarchy, and clears those references again on unbind.
 */
package com.prirara.whatsapp.status.saver.download.ui.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.prirara.whatsapp.status.saver.download.R;
import com.sprylab.android.widget.TextureVideoView;

public class MultipleMediaLayout_ViewBinding implements Unbinder {
  public MultipleMediaLayout target;

  @UiThread
  public MultipleMediaLayout_ViewBinding(MultipleMediaLayout target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain both views.
    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.photoView, "field 'mPhotoView'", PhotoView.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'", TextureVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultipleMediaLayout target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoView = null;
    target.mVideoView = null;
  }
}
