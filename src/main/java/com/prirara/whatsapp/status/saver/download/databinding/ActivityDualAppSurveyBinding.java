/*
 * Holds the root ConstraintLayout of a screen with a Group, a RecyclerView and a TextView. It
 * takes nine views from the caller, keeps five, and getRoot returns the root.
 */
package com.prirara.whatsapp.status.saver.download.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;

public final class ActivityDualAppSurveyBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   /**
    * contentGroup is a ConstraintLayout Group, so visibility set on it applies to every view the
    * layout lists as a member of that group.
    */
   @NonNull
   public final Group contentGroup;
   @NonNull
   public final RecyclerView optionsList;
   @NonNull
   public final TextView confirm;
   @NonNull
   public final View vwTwo;

   /**
    * ivFour, spinner, tvSubTitle and textView3 are not stored. vwTwo holds the argument named
    * view, contentGroup gp, optionsList rv and confirm tvTitleText.
    */
   public ActivityDualAppSurveyBinding(@NonNull ConstraintLayout rootView, @NonNull Group gp, @NonNull ImageView ivFour, @NonNull SpinKitView spinner, @NonNull RecyclerView rv, @NonNull TextView tvTitleText, @NonNull TextView tvSubTitle, @NonNull TextView textView3, @NonNull View view) {
      this.rootView = rootView;
      this.contentGroup = gp;
      // Nothing here sets an adapter or layout manager on optionsList.
      this.optionsList = rv;
      this.confirm = tvTitleText;
      this.vwTwo = view;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }

}
