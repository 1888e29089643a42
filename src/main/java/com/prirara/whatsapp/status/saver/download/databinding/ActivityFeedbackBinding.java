/*
 * Holds the root ConstraintLayout of a screen with an AppCompatEditText, an ImageView, a TextView
 * and a divider View, all taken from the caller. getRoot returns the root.
 */
package com.prirara.whatsapp.status.saver.download.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prirara.whatsapp.status.saver.download.ui.view.StatusBarView;

public final class ActivityFeedbackBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final AppCompatEditText et;
   @NonNull
   public final ImageView ivClose;
   @NonNull
   public final TextView lin3Bl;
   @NonNull
   public final View vwLine;

   /**
    * clClockLayout, sbv, tvTitleText1 and sp are dropped, and vwLine takes the argument named
    * view. rootView and clClockLayout are both ConstraintLayout, and tvTitleText1 and lin3Bl are
    * both TextView, so a positional swap of either pair compiles.
    */
   public ActivityFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clClockLayout, @NonNull AppCompatEditText et, @NonNull ImageView ivClose, @NonNull StatusBarView sbv, @NonNull TextView tvTitleText1, @NonNull TextView lin3Bl, @NonNull Space sp, @NonNull View view) {
      this.rootView = rootView;
      this.et = et;
      this.ivClose = ivClose;
      this.lin3Bl = lin3Bl;
      this.vwLine = view;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }

}
