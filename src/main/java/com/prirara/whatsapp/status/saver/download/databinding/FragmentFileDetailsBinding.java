/*
 * Holds the views of the file-details layout: inflate builds the layout and passes its root to
 * bind, which looks up each child by id and stores the results in public final fields. Both
 * inflate overloads end in bind, and bind can also be called on a root inflated elsewhere. bind
 * does no null checks, so an id not found under the root leaves its field null.
 */
package com.prirara.whatsapp.status.saver.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.ad.NativeBannerProvider;
import com.prirara.whatsapp.status.saver.download.widget.ExoPlayerTextureView;

/**
 * Views of R.layout.fragment_file_details, looked up by id.
 */
public final class FragmentFileDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ExoPlayerTextureView textureView;

  @NonNull
  public final ExoPlayerTextureView playerView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView imgVideoPlayIcon;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final ConstraintLayout videoControlLayout;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final NativeBannerProvider bannerAdView;

  /**
   * Private, so instances come only from bind, which supplies the arguments in this exact order;
   * neighbouring ImageView and TextView parameters share types, so a swapped lookup would still
   * compile.
   */
  private FragmentFileDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull ExoPlayerTextureView textureView,
      @NonNull ExoPlayerTextureView playerView,
      @NonNull ConstraintLayout clTitle,
      @NonNull ImageView ivDismiss,
      @NonNull TextView titleText,
      @NonNull TextView tvTime,
      @NonNull TextView tvDate,
      @NonNull LinearLayout bottomBar,
      @NonNull ImageView ivShare,
      @NonNull ImageView ivClose,
      @NonNull ImageView imgVideoPlayIcon,
      @NonNull ImageView ivDelete,
      @NonNull ImageView infoButton,
      @NonNull ConstraintLayout videoControlLayout,
      @NonNull ImageView ivPlayPause,
      @NonNull TextView tvProgress,
      @NonNull SeekBar seekBar,
      @NonNull TextView tvDuration,
      @NonNull ImageView playButton,
      @NonNull FrameLayout adContainer,
      @NonNull NativeBannerProvider bannerAdView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    // textureView and playerView are both filled from R.id.texture_view in bind, so they hold the
    // same view object, and a change made through one field shows through the other.
    this.textureView = textureView;
    this.playerView = playerView;
    this.clTitle = clTitle;
    this.ivDismiss = ivDismiss;
    this.titleText = titleText;
    this.tvTime = tvTime;
    this.tvDate = tvDate;
    this.bottomBar = bottomBar;
    this.ivShare = ivShare;
    this.ivClose = ivClose;
    this.imgVideoPlayIcon = imgVideoPlayIcon;
    this.ivDelete = ivDelete;
    this.infoButton = infoButton;
    this.videoControlLayout = videoControlLayout;
    this.ivPlayPause = ivPlayPause;
    this.tvProgress = tvProgress;
    this.seekBar = seekBar;
    this.tvDuration = tvDuration;
    this.playButton = playButton;
    this.adContainer = adContainer;
    this.bannerAdView = bannerAdView;
  }

  /**
   * Returns the root typed as ConstraintLayout rather than plain View, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no parent layout params and is left
   * detached.
   */
  @NonNull
  public static FragmentFileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFileDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false and then adding the view by hand lets parent supply layout
    // params while inflate still returns the layout's root rather than the parent. attachToParent
    // true needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_file_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so the lookups search the same tree either way.
    return bind(root);
  }

  /**
   * Looks up the views of R.layout.fragment_file_details under rootView by their ids.
   */
  @NonNull
  public static FragmentFileDetailsBinding bind(@NonNull View rootView) {
    // findViewById is generic, so each result is cast to its parameter type at this call; a view
    // of the wrong class throws ClassCastException, as does a rootView that is not a
    // ConstraintLayout. A missing id yields null, which passes through unchecked.
    return new FragmentFileDetailsBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.recycler_view),
        rootView.findViewById(R.id.texture_view),
        rootView.findViewById(R.id.texture_view),
        rootView.findViewById(R.id.cl_title),
        rootView.findViewById(R.id.iv_dismiss),
        rootView.findViewById(R.id.title_text),
        rootView.findViewById(R.id.tv_time),
        rootView.findViewById(R.id.tv_date),
        rootView.findViewById(R.id.bottom_bar),
        rootView.findViewById(R.id.iv_share),
        rootView.findViewById(R.id.iv_close),
        rootView.findViewById(R.id.img_video_play_icon),
        rootView.findViewById(R.id.iv_delete),
        rootView.findViewById(R.id.info_button),
        rootView.findViewById(R.id.video_control_layout),
        rootView.findViewById(R.id.iv_play_pause),
        rootView.findViewById(R.id.tv_progress),
        rootView.findViewById(R.id.seek_bar),
        rootView.findViewById(R.id.tv_duration),
        rootView.findViewById(R.id.play_button),
        rootView.findViewById(R.id.ad_container),
        rootView.findViewById(R.id.banner_ad_view));
  }
}
