/*
 * Holds the root ConstraintLayout plus five views out of thirty-two constructor arguments, all
 * supplied by the caller. getRoot returns the root.
 */
package com.prirara.whatsapp.status.saver.download.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class ActivityInstructionBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   /**
    * ivTwo is a Group, the eighth constructor argument, and group2 is the ninth.
    */
   @NonNull
   public final Group ivTwo;
   @NonNull
   public final Group group2;
   @NonNull
   public final ImageView ivFour;
   @NonNull
   public final TextView tvTitleText1;
   @NonNull
   public final View vwOne;

   /**
    * The seven ConstraintLayout arguments, root included, come in the order rootView, clThree,
    * clOne, clTwo, clFour, clFive, clSix and share one type, so a misordered call still compiles.
    * Of the ImageViews only ivFour is kept, and of the twelve TextViews only tvTitleText1. The
    * five Space arguments are dropped.
    */
   public ActivityInstructionBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clThree, @NonNull ConstraintLayout clOne, @NonNull ConstraintLayout clTwo, @NonNull ConstraintLayout clFour, @NonNull ConstraintLayout clFive, @NonNull ConstraintLayout clSix, @NonNull Group ivTwo, @NonNull Group group2, @NonNull ImageView ivFour, @NonNull ImageView ivFive, @NonNull ImageView ivSix, @NonNull ImageView ivSeveen, @NonNull ImageView ivEight, @NonNull Space sp, @NonNull Space sp2, @NonNull Space sp3, @NonNull Space sp4, @NonNull Space sp5, @NonNull TextView tvTitleText1, @NonNull TextView tvDescOne, @NonNull TextView textView6, @NonNull TextView tvDescTwo, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView tvDescThree, @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView14, @NonNull TextView tvDescFour, @NonNull View view) {
      this.rootView = rootView;
      this.ivTwo = ivTwo;
      this.group2 = group2;
      this.ivFour = ivFour;
      this.tvTitleText1 = tvTitleText1;
      // vwOne takes the last argument, named view.
      this.vwOne = view;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }

}
