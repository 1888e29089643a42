package com.prirara.whatsapp.status.saver.download.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prirara.whatsapp.status.saver.download.ui.view.CircleImageView;
import com.sprylab.android.widget.TextureVideoView;

/**
 * The root is a ConstraintLayout, and clMpvEmptyView is a separate ConstraintLayout field. getRoot
 * returns rootView only.
 */
public final class ActivitySplitedVideoPlayBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final ImageView ivCompleted;
   @NonNull
   public final ConstraintLayout clMpvEmptyView;
   @NonNull
   public final TextView tvTitleText;
   @NonNull
   public final ImageView ivRetry;
   @NonNull
   public final ImageView ivQ;
   @NonNull
   public final ImageView ivR;
   @NonNull
   public final CircleImageView ivPortrait;
   @NonNull
   public final RecyclerView rv;
   @NonNull
   public final TextureVideoView videoView;
   @NonNull
   public final FrameLayout flEmpty;

   /**
    * cvBlueBg and llOnlyText are not stored, and every other argument goes to the field of the
    * same name. ivCompleted, ivRetry, ivQ and ivR are all ImageViews, so swapping their order
    * still compiles but binds the wrong views.
    */
   public ActivitySplitedVideoPlayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCompleted, @NonNull ConstraintLayout clMpvEmptyView, @NonNull CardView cvBlueBg, @NonNull TextView tvTitleText, @NonNull ImageView ivRetry, @NonNull ImageView ivQ, @NonNull ImageView ivR, @NonNull LinearLayout llOnlyText, @NonNull CircleImageView ivPortrait, @NonNull RecyclerView rv, @NonNull TextureVideoView videoView, @NonNull FrameLayout flEmpty) {
      this.rootView = rootView;
      this.ivCompleted = ivCompleted;
      this.clMpvEmptyView = clMpvEmptyView;
      this.tvTitleText = tvTitleText;
      this.ivRetry = ivRetry;
      this.ivQ = ivQ;
      this.ivR = ivR;
      this.ivPortrait = ivPortrait;
      this.rv = rv;
      this.videoView = videoView;
      this.flEmpty = flEmpty;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }

}
