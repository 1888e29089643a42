/*
 * Keeps only the root ConstraintLayout and a SeekBar from seven caller-supplied views. getRoot
 * returns the root.
 */
package com.prirara.whatsapp.status.saver.download.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivitySplashBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final SeekBar sb;

   /**
    * ivLogo, tvVersion, sp, tvTitleText and textView3 are dropped. sb is the third argument and
    * the only SeekBar, and no other parameter type accepts a SeekBar, so it cannot land in another
    * slot.
    */
   public ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo, @NonNull SeekBar sb, @NonNull TextView tvVersion, @NonNull Space sp, @NonNull TextView tvTitleText, @NonNull TextView textView3) {
      this.rootView = rootView;
      this.sb = sb;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }

}
