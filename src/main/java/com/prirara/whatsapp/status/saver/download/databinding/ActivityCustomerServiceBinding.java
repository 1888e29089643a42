/*
 * Binds the activity_customer_service layout. inflate builds the view tree, finds thirty-two child
 * views by id, casts each to its constructor parameter type and passes them with the root to the
 * constructor, which keeps ten of them plus the root. Several fields take arguments of other
 * names, so the id behind a field is found by following its index through inflate and then the
 * constructor.
 */
package com.prirara.whatsapp.status.saver.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.prirara.whatsapp.status.saver.download.R;
import com.sprylab.android.widget.TextureVideoView;

public final class ActivityCustomerServiceBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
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

   public ActivityCustomerServiceBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clOne, @NonNull ConstraintLayout clTwo, @NonNull ConstraintLayout clThree, @NonNull Group groupOne, @NonNull Group groupTwo, @NonNull Group groupThree, @NonNull ImageView ivOne, @NonNull ImageView ivTwo, @NonNull ImageView ivThree, @NonNull ImageView ivFour, @NonNull ImageView ivTwo1, @NonNull Space sp, @NonNull TextView tvTitleText, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView tvDescOne, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView14, @NonNull TextView textView15, @NonNull TextView textView16, @NonNull TextView textView17, @NonNull View view, @NonNull View view2, @NonNull View vwThree, @NonNull View view4, @NonNull TextureVideoView vv) {
      this.rootView = rootView;
      // ivTwo is typed Group and holds groupOne, which inflate fills from v[3], id
      // cs_group_granted. group2 holds groupTwo, filled from v[4], id cs_group_guide.
      this.ivTwo = groupOne;
      this.group2 = groupTwo;
      this.ivOne = ivOne;
      this.ivTwo1 = ivTwo1;
      // tvDescTwo takes tvTitleText, which inflate fills from v[12], id s_double_chat, cast to
      // TextView. The argument named tvDescOne is not stored.
      this.tvDescTwo = tvTitleText;
      // vwOne to vwFour take v[27] to v[30], ids cs_line_top, cs_line_granted, cs_line_guide and
      // cs_line_bottom, passed uncast as plain View.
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

   /**
    * Inflates activity_customer_service and looks up the thirty-two views in constructor order; the
    * first one missing is named in the exception.
    */
   @NonNull
   public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
      // A null parent with a false attach flag returns a detached root for the caller to place.
      // The later cast to ConstraintLayout fails if the layout's root is of another class.
      View root = inflater.inflate(R.layout.activity_customer_service, null, false);
      int[] ids = {R.id.appbar, R.id.cs_cl_granted, R.id.fl_content, R.id.cs_group_granted, R.id.cs_group_guide,
            R.id.cs_group_title, R.id.iv_back, R.id.cs_iv_granted, R.id.cs_iv_guide, R.id.cs_iv_step, R.id.iv_start,
            R.id.cs_space, R.id.s_double_chat, R.id.cs_tv_title, R.id.cs_tv_granted, R.id.cs_tv_granted_desc,
            R.id.cs_tv_guide, R.id.cs_tv_step_1, R.id.cs_tv_step_2, R.id.cs_tv_step_3, R.id.cs_tv_step_4,
            R.id.cs_tv_step_5, R.id.cs_tv_step_6, R.id.cs_tv_step_7, R.id.cs_tv_step_8, R.id.cs_tv_step_9,
            R.id.cs_tv_step_10, R.id.cs_line_top, R.id.cs_line_granted, R.id.cs_line_guide,
            R.id.cs_line_bottom, R.id.cs_video};
      // ids and v share indices, so v[i] is the view for ids[i]. The loop checks in array order
      // and stops at the first missing id. For example, if only cs_video is absent, the exception
      // names it after thirty-one successful lookups.
      View[] v = new View[ids.length];
      for (int i = 0; i < ids.length; i++) {
         v[i] = root.findViewById(ids[i]);
         if (v[i] == null) {
            // getResourceName turns the numeric id into its package:type/name form for the
            // message.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
         }
      }
      // Casts follow parameter order, so a child whose class differs from its slot raises
      // ClassCastException here, after every lookup has already succeeded.
      return new ActivityCustomerServiceBinding((ConstraintLayout) root, (ConstraintLayout) v[0], (ConstraintLayout) v[1],
            (ConstraintLayout) v[2], (Group) v[3], (Group) v[4], (Group) v[5], (ImageView) v[6], (ImageView) v[7],
            (ImageView) v[8], (ImageView) v[9], (ImageView) v[10], (Space) v[11], (TextView) v[12], (TextView) v[13],
            (TextView) v[14], (TextView) v[15], (TextView) v[16], (TextView) v[17], (TextView) v[18], (TextView) v[19],
            (TextView) v[20], (TextView) v[21], (TextView) v[22], (TextView) v[23], (TextView) v[24], (TextView) v[25],
            (TextView) v[26], v[27], v[28], v[29], v[30], (TextureVideoView) v[31]);
   }
}
