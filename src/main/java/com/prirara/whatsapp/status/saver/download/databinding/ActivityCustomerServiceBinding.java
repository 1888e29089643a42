package com.prirara.whatsapp.status.saver.download.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.sprylab.android.widget.TextureVideoView;

public final class ActivityCustomerServiceBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   /**
    * This is a Group, not an ImageView, and it holds the groupOne argument. The ImageView
    * parameter also named ivTwo is not stored.
    */
   @NonNull
   public final Group ivTwo;
   @NonNull
   public final Group group2;
   @NonNull
   public final ImageView ivOne;
   @NonNull
   public final ImageView ivTwo1;
   @NonNull
   public final TextView tvDescTwo;
   @NonNull
   public final View vwOne;
   @NonNull
   public final View vwTwo;
   @NonNull
   public final View vwThree;
   @NonNull
   public final View vwFour;
   @NonNull
   public final TextureVideoView vv;

   /**
    * Only eleven of the thirty-three arguments are stored, several under other names. group2 gets
    * groupTwo, tvDescTwo gets tvTitleText, vwOne gets view, vwTwo gets view2 and vwFour gets
    * view4.
    */
   public ActivityCustomerServiceBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clOne, @NonNull ConstraintLayout clTwo, @NonNull ConstraintLayout clThree, @NonNull Group groupOne, @NonNull Group groupTwo, @NonNull Group groupThree, @NonNull ImageView ivOne, @NonNull ImageView ivTwo, @NonNull ImageView ivThree, @NonNull ImageView ivFour, @NonNull ImageView ivTwo1, @NonNull Space sp, @NonNull TextView tvTitleText, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView tvDescOne, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView14, @NonNull TextView textView15, @NonNull TextView textView16, @NonNull TextView textView17, @NonNull View view, @NonNull View view2, @NonNull View vwThree, @NonNull View view4, @NonNull TextureVideoView vv) {
      this.rootView = rootView;
      this.ivTwo = groupOne;
      this.group2 = groupTwo;
      this.ivOne = ivOne;
      this.ivTwo1 = ivTwo1;
      this.tvDescTwo = tvTitleText;
      this.vwOne = view;
      this.vwTwo = view2;
      this.vwThree = vwThree;
      this.vwFour = view4;
      this.vv = vv;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }

}
