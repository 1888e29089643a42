/*
 * Holds the root ConstraintLayout of a video screen with a TextureVideoView, a FrameLayout, a
 * RecyclerView, a title TextView, four ImageViews and a CircleImageView, all passed in by the
 * caller. The constructor keeps eleven of thirteen views, mostly under new names. getRoot returns
 * the root.
 */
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

public final class ActivitySplitedVideoPlayBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final ImageView ivBack;
   @NonNull
   public final ConstraintLayout clContainer;
   @NonNull
   public final TextView tvTitle;
   @NonNull
   public final ImageView ivPlay;
   @NonNull
   public final ImageView ivRepost;
   @NonNull
   public final ImageView ivShare;
   @NonNull
   public final CircleImageView ivPreview;
   @NonNull
   public final RecyclerView rvVideos;
   @NonNull
   public final TextureVideoView videoView;
   @NonNull
   public final FrameLayout videoContainer;

   /**
    * Renames: ivCompleted to ivBack, clMpvEmptyView to clContainer, tvTitleText to tvTitle,
    * ivRetry to ivPlay, ivQ to ivRepost, ivR to ivShare, ivPortrait to ivPreview, rv to rvVideos
    * and flEmpty to videoContainer. cvBlueBg and llOnlyText are dropped. The four ImageView
    * arguments share one type, so reordering them compiles.
    */
   public ActivitySplitedVideoPlayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCompleted, @NonNull ConstraintLayout clMpvEmptyView, @NonNull CardView cvBlueBg, @NonNull TextView tvTitleText, @NonNull ImageView ivRetry, @NonNull ImageView ivQ, @NonNull ImageView ivR, @NonNull LinearLayout llOnlyText, @NonNull CircleImageView ivPortrait, @NonNull RecyclerView rv, @NonNull TextureVideoView videoView, @NonNull FrameLayout flEmpty) {
      this.rootView = rootView;
      this.ivBack = ivCompleted;
      this.clContainer = clMpvEmptyView;
      this.tvTitle = tvTitleText;
      this.ivPlay = ivRetry;
      this.ivRepost = ivQ;
      this.ivShare = ivR;
      this.ivPreview = ivPortrait;
      this.rvVideos = rv;
      this.videoView = videoView;
      this.videoContainer = flEmpty;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }

}
