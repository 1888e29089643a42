/*
 * Drives a two-step guide: a button hides the first layout and shows the second, and a click
 * anywhere on the second layout dismisses the fragment. unbind clears both listeners and both
 * layout fields.
 */
package com.prirara.whatsapp.status.saver.download.ui.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GuideFragment_ViewBinding implements Unbinder {

   public GuideFragment target;
   public View showGuide2View;
   public View guide2View;


   @UiThread
   public GuideFragment_ViewBinding(final GuideFragment target, View source) {
      this.target = target;
      target.mLayoutGuide1 = Utils.findRequiredViewAsType(source, 2131296566, "field 'mLayoutGuide1'", ViewGroup.class);
      View view = Utils.findRequiredView(source, 2131296567, "field 'mLayoutGuide2' and method 'dismiss'");
      target.mLayoutGuide2 = Utils.castView(view, 2131296567, "field 'mLayoutGuide2'", ViewGroup.class);
      this.guide2View = view;
      // The whole second layout is the click target, so any tap on it ends the guide.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.dismiss();
         }
      });
      view = Utils.findRequiredView(source, 2131296401, "method 'showGuide2'");
      this.showGuide2View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.mLayoutGuide1.setVisibility(8);
            target.mLayoutGuide2.setVisibility(0);
         }
      });
   }

   @Override
   @CallSuper
   public void unbind() {
      GuideFragment target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.mLayoutGuide1 = null;
         target.mLayoutGuide2 = null;
         // With the layout fields now null, a leftover click would fail in the handler above,
         // which is why both listeners are removed here.
         this.guide2View.setOnClickListener(null);
         this.guide2View = null;
         this.showGuide2View.setOnClickListener(null);
         this.showGuide2View = null;
      }
   }
}
