/*
 * Binds the media fragment's list, how-to text and tip layout, and gives the how-to text a click
 * handler that runs its logic inline rather than calling back into the fragment.
 */
package com.prirara.whatsapp.status.saver.download.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.analytics.sdk.core.event.EventLogger;
import com.prirara.whatsapp.status.saver.download.MyApp;
import com.prirara.whatsapp.status.saver.download.util.AppUtils;

public class BaseMediaFragment_ViewBinding implements Unbinder {

   public BaseMediaFragment fragment;
   public View howToView;


   @UiThread
   public BaseMediaFragment_ViewBinding(final BaseMediaFragment target, View source) {
      this.fragment = target;
      target.mRvMedia = Utils.findRequiredViewAsType(source, 2131296777, "field 'mRvMedia'", RecyclerView.class);
      View view = Utils.findRequiredView(source, 2131296947, "field 'mTvHowTo' and method 'displayHowTo'");
      target.mTvHowTo = Utils.castView(view, 2131296947, "field 'mTvHowTo'", TextView.class);
      this.howToView = view;
      // The click first stores the DisplayHowTo flag as true, then hides the how-to text (8 is
      // View.GONE), shows a TutorialFragment with no tag, and logs a click_more event.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            AppUtils.putBoolean(MyApp.instance, "DisplayHowTo", true);
            target.mTvHowTo.setVisibility(8);
            // Using the child fragment manager ties the tutorial to this fragment rather than to
            // the activity.
            new TutorialFragment().show(target.getChildFragmentManager(), null);
            EventLogger.logEvent("click_more");
         }
      });
      target.mClTip = Utils.findRequiredViewAsType(source, 2131296402, "field 'mClTip'", ConstraintLayout.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      BaseMediaFragment target = this.fragment;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.fragment = null;
         target.mRvMedia = null;
         target.mTvHowTo = null;
         target.mClTip = null;
         // Only the how-to view carries a listener, so it is the single one cleared here.
         this.howToView.setOnClickListener(null);
         this.howToView = null;
      }
   }
}
