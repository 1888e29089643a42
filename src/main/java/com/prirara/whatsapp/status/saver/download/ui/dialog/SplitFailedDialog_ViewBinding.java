/*
 * Wires two buttons of the split-failed dialog so that each click goes to the dialog's
 * onViewClicked, and removes both listeners on unbind.
 */
package com.prirara.whatsapp.status.saver.download.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SplitFailedDialog_ViewBinding implements Unbinder {

   public SplitFailedDialog target;
   public View firstButton;
   public View secondButton;


   @UiThread
   public SplitFailedDialog_ViewBinding(final SplitFailedDialog target, View source) {
      this.target = target;
      // No field of the dialog is set; the view is kept only here so unbind can clear its
      // listener.
      View view = Utils.findRequiredView(source, 2131296382, "method 'onViewClicked'");
      this.firstButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      view = Utils.findRequiredView(source, 2131296764, "method 'onViewClicked'");
      this.secondButton = view;
      // Both listeners pass on the clicked view, so onViewClicked must tell the two buttons apart
      // by the view it receives; the debouncing base ignores a second click that arrives before it
      // re-enables itself.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
   }

   @Override
   @CallSuper
   public void unbind() {
      if(this.target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         this.firstButton.setOnClickListener(null);
         this.firstButton = null;
         this.secondButton.setOnClickListener(null);
         this.secondButton = null;
      }
   }
}
