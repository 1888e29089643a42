/*
 * Holds the root LinearLayout with a Button and a TextView taken from six caller-supplied views.
 * getRoot returns the root.
 */
package com.prirara.whatsapp.status.saver.download.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.prirara.whatsapp.status.saver.download.ui.view.AutoFitImageView;

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;
   @NonNull
   public final Button btnAgree;
   @NonNull
   public final TextView tvText2;

   /**
    * imageView, imageView2 and textView are not stored. textView and tvText2 are both TextView, so
    * swapping them compiles and tvText2 would hold the other view.
    */
   public ActivityPrivacyPolicyBinding(@NonNull LinearLayout rootView, @NonNull Button btnAgree, @NonNull AutoFitImageView imageView, @NonNull AutoFitImageView imageView2, @NonNull TextView textView, @NonNull TextView tvText2) {
      this.rootView = rootView;
      this.btnAgree = btnAgree;
      this.tvText2 = tvText2;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }

}
