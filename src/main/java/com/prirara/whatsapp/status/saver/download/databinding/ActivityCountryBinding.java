/*
 * Holds the root ConstraintLayout of a screen with a RecyclerView, an EditText and three
 * ImageViews, all handed in by the caller. getRoot returns the root.
 */
package com.prirara.whatsapp.status.saver.download.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityCountryBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final ImageView backIcon;
   @NonNull
   public final ImageView closeIcon;
   @NonNull
   public final RecyclerView countryList;
   @NonNull
   public final EditText searchInput;
   @NonNull
   public final ImageView clearIcon;

   /**
    * Fields take renamed arguments: iv becomes closeIcon, rv becomes countryList, ed becomes
    * searchInput and du becomes clearIcon. ivBack, iv and du are all ImageView, so a positional
    * swap among them compiles silently. The Space arguments sp and sp2 are not kept.
    */
   public ActivityCountryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView iv, @NonNull RecyclerView rv, @NonNull Space sp, @NonNull EditText ed, @NonNull ImageView du, @NonNull Space sp2) {
      this.rootView = rootView;
      this.backIcon = ivBack;
      this.closeIcon = iv;
      this.countryList = rv;
      this.searchInput = ed;
      this.clearIcon = du;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }

}
