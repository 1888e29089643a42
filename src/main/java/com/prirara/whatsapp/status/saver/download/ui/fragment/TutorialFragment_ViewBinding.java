/*
 * Binds the tutorial's title, OK text and watch-status text, and makes the OK text dismiss the
 * fragment; the how-to click in BaseMediaFragment_ViewBinding is what opens it.
 */
package com.prirara.whatsapp.status.saver.download.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TutorialFragment_ViewBinding implements Unbinder {

   public TutorialFragment fragment;
   public View okView;


   @UiThread
   public TutorialFragment_ViewBinding(final TutorialFragment target, View source) {
      this.fragment = target;
      // mTvTitle and mTvWatchStatus get no listener; they are only handed to the fragment.
      target.mTvTitle = Utils.findRequiredViewAsType(source, 2131296964, "field 'mTvTitle'", TextView.class);
      View view = Utils.findRequiredView(source, 2131296958, "field \'mTvOk\' and method \'dismiss\'");
      target.mTvOk = Utils.castView(view, 2131296958, "field \'mTvOk\'", TextView.class);
      this.okView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.dismiss();
         }
      });
      target.mTvWatchStatus = Utils.findRequiredViewAsType(source, 2131296965, "field 'mTvWatchStatus'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      TutorialFragment target = this.fragment;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.fragment = null;
         target.mTvTitle = null;
         target.mTvOk = null;
         target.mTvWatchStatus = null;
         // Only okView carries a listener, so it is the one view kept and cleared here; unbinding
         // twice throws at the null check.
         this.okView.setOnClickListener(null);
         this.okView = null;
      }
   }
}
