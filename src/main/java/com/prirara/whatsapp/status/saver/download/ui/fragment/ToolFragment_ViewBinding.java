/*
 * Binds the tool screen's survey panel with its OK and close buttons, a tools list and a bottom ad
 * view, and routes clicks on the survey panel and both buttons to the fragment's onViewClicked.
 * The three clickable views are kept here so unbind can remove their listeners.
 */
package com.prirara.whatsapp.status.saver.download.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirara.whatsapp.status.saver.download.ui.view.BottomNativeAdView;

public class ToolFragment_ViewBinding implements Unbinder {

   public ToolFragment fragment;
   /**
    * These are declared in a different order from the binding below, which finds the survey view
    * first, then OK, then close.
    */
   public View okView;
   public View closeView;
   public View surveyView;


   @UiThread
   public ToolFragment_ViewBinding(final ToolFragment target, View source) {
      this.fragment = target;
      View view = Utils.findRequiredView(source, 2131296870, "field 'mSurveyView' and method 'onViewClicked'");
      target.mSurveyView = Utils.castView(view, 2131296870, "field 'mSurveyView'", ConstraintLayout.class);
      this.surveyView = view;
      // The survey panel itself is clickable, so onViewClicked receives it as well as the two
      // buttons and must tell the three apart by the view passed in.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      view = Utils.findRequiredView(source, 2131296714, "field 'mOkBtn' and method 'onViewClicked'");
      target.mOkBtn = Utils.castView(view, 2131296714, "field 'mOkBtn'", TextView.class);
      this.okView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      view = Utils.findRequiredView(source, 2131296408, "field 'mCloseBtn' and method 'onViewClicked'");
      target.mCloseBtn = Utils.castView(view, 2131296408, "field 'mCloseBtn'", ImageView.class);
      this.closeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      target.mToolsRv = Utils.findRequiredViewAsType(source, 2131296918, "field 'mToolsRv'", RecyclerView.class);
      // VideoFragment's binding looks up the same id for its mBigAdView, so both layouts must give
      // their ad view this id.
      target.mBigAdView = Utils.findRequiredViewAsType(source, 2131296369, "field 'mBigAdView'", BottomNativeAdView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      ToolFragment target = this.fragment;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.fragment = null;
         target.mSurveyView = null;
         target.mOkBtn = null;
         target.mCloseBtn = null;
         target.mToolsRv = null;
         target.mBigAdView = null;
         // Listeners are removed after the fields are nulled, through the views kept in this
         // binding; a second unbind fails at the null check above instead.
         this.surveyView.setOnClickListener(null);
         this.surveyView = null;
         this.okView.setOnClickListener(null);
         this.okView = null;
         this.closeView.setOnClickListener(null);
         this.closeView = null;
      }
   }
}
