/*
 * Binds the video screen's empty-state layout, video list and bottom ad view with no click
 * handling, so unbind only has to null the three fragment fields.
 */
package com.prirara.whatsapp.status.saver.download.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirara.whatsapp.status.saver.download.ui.view.BottomNativeAdView;

public class VideoFragment_ViewBinding implements Unbinder {

   /**
    * The only state is the fragment reference; null marks that unbind has already run.
    */
   public VideoFragment fragment;


   @UiThread
   public VideoFragment_ViewBinding(VideoFragment target, View source) {
      this.fragment = target;
      // Each lookup throws if its id is missing or the view has another type, so a layout without
      // the empty view, list or ad view fails at construction.
      target.mEmptyView = Utils.findRequiredViewAsType(source, 2131296476, "field 'mEmptyView'", ConstraintLayout.class);
      target.mVideoRv = Utils.findRequiredViewAsType(source, 2131296973, "field 'mVideoRv'", RecyclerView.class);
      target.mBigAdView = Utils.findRequiredViewAsType(source, 2131296369, "field 'mBigAdView'", BottomNativeAdView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      VideoFragment target = this.fragment;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.fragment = null;
         target.mEmptyView = null;
         target.mVideoRv = null;
         target.mBigAdView = null;
      }
   }
}
