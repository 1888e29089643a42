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
   public final ImageView ivBack;
   @NonNull
   public final ImageView iv;
   @NonNull
   public final RecyclerView rv;
   @NonNull
   public final EditText ed;
   @NonNull
   public final ImageView du;

   /**
    * Both Space arguments, sp and sp2, are taken and not kept. Every other argument lands in the
    * field of the same name.
    */
   public ActivityCountryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView iv, @NonNull RecyclerView rv, @NonNull Space sp, @NonNull EditText ed, @NonNull ImageView du, @NonNull Space sp2) {
      this.rootView = rootView;
      this.ivBack = ivBack;
      this.iv = iv;
      this.rv = rv;
      this.ed = ed;
      this.du = du;
   }

   /**
    * Returns the ConstraintLayout given as rootView.
    */
   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }

}
