/*
 * Wraps a view tree rooted in a LinearLayout and keeps the root plus two bare View references out
 * of nineteen constructor arguments. getRoot returns that root, and nothing here inflates or looks
 * up views, so the caller supplies every view.
 */
package com.prirara.whatsapp.status.saver.download.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prirara.whatsapp.status.saver.download.ui.view.WaItemView;

public final class ActivityAddAppsBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;
   @NonNull
   public final View vwLine;
   @NonNull
   public final View vw;

   public ActivityAddAppsBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clTimeInterval, @NonNull WaItemView ivItemQ, @NonNull WaItemView ivItemR, @NonNull WaItemView ivItemS, @NonNull WaItemView ivItemT, @NonNull WaItemView ivItemU, @NonNull WaItemView ivItemV, @NonNull WaItemView ivItemW, @NonNull WaItemView ivItemX, @NonNull WaItemView ivItemY, @NonNull WaItemView ivItemZ, @NonNull ImageView ivIcon, @NonNull TextView tvTitleText, @NonNull TextView tvRationale, @NonNull TextView tvTitleText1, @NonNull View vw, @NonNull View view, @NonNull LinearLayout llDoc) {
      this.rootView = rootView;
      // vwLine takes the argument named vw, and the field vw takes the argument named view. Both
      // are View, so swapping them at a call compiles but exchanges the fields.
      this.vwLine = vw;
      this.vw = view;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }

}
