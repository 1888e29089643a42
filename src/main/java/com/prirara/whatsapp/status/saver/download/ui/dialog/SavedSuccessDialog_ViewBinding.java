/*
 * Binds the dialog's OK text and tip text by id, makes a click on the OK text dismiss the dialog,
 * and unbind undoes both.
 */
package com.prirara.whatsapp.status.saver.download.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SavedSuccessDialog_ViewBinding implements Unbinder {

   public SavedSuccessDialog target;
   public View okTvView;


   @UiThread
   public SavedSuccessDialog_ViewBinding(final SavedSuccessDialog target, View source) {
      this.target = target;
      // findRequiredView throws when the id is missing from the layout, naming the field and
      // method from this description.
      View view = Utils.findRequiredView(source, 2131296715, "field 'mOkTv' and method 'onViewClicked'");
      target.mOkTv = Utils.castView(view, 2131296715, "field 'mOkTv'", TextView.class);
      this.okTvView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.dismiss();
         }
      });
      target.mSavedTipTv = Utils.findRequiredViewAsType(source, 2131296781, "field 'mSavedTipTv'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      SavedSuccessDialog target = this.target;
      if(target == null) {
         // A second unbind finds target null and fails here instead of clearing views twice.
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.mOkTv = null;
         target.mSavedTipTv = null;
         // okTvView is kept separately because the target's field is already nulled above, but the
         // listener still has to be removed.
         this.okTvView.setOnClickListener(null);
         this.okTvView = null;
      }
   }
}
