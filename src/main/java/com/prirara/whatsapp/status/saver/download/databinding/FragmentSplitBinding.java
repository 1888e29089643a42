/*
 * Holds the views of the split tab, which the caller has already found; the constructor stores
 * each one unchanged and getRoot returns the root.
 */
package com.prirara.whatsapp.status.saver.download.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.prirara.whatsapp.status.saver.download.ui.view.CircleImageView;
import com.sprylab.android.widget.TextureVideoView;

/**
 * Views of the split tab (fragment_split), built by SplitFragment.inflateBinding in this order.
 */
public final class FragmentSplitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final ImageView tapIcon;
  @NonNull
  public final ImageView previewContainer;
  @NonNull
  public final View coverShade;
  @NonNull
  public final TextView coverIcon;
  /**
   * emptyLayout and previewLayout are ConstraintLayout Groups: a visibility set on a Group applies
   * to every view it references, so one call shows or hides all of them.
   */
  @NonNull
  public final Group emptyLayout;
  @NonNull
  public final Group previewLayout;
  @NonNull
  public final ImageView playButton;
  @NonNull
  public final ImageView splitBackground;
  @NonNull
  public final TextView splitButton;
  @NonNull
  public final Space space1;
  @NonNull
  public final Space space2;
  @NonNull
  public final Space space3;
  @NonNull
  public final Space space4;
  /**
   * This class keeps no selection state; the three duration options are plain TextViews.
   */
  @NonNull
  public final TextView tenSecondsOption;
  @NonNull
  public final TextView twentySecondsOption;
  @NonNull
  public final TextView thirtySecondsOption;
  @NonNull
  public final TextView selectTimeText;
  @NonNull
  public final CircleImageView thumbnailView;
  @NonNull
  public final TextureVideoView videoView;
  @NonNull
  public final CardView controlView;

  /**
   * Argument order is the only thing tying a view to its field. Four ImageView, six TextView and
   * four Space parameters share types, so passing two of them swapped compiles and wires the wrong
   * view. Nothing is looked up or checked here.
   */
  public FragmentSplitBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView tapIcon,
      @NonNull ImageView previewContainer, @NonNull View coverShade, @NonNull TextView coverIcon,
      @NonNull Group emptyLayout, @NonNull Group previewLayout, @NonNull ImageView playButton,
      @NonNull ImageView splitBackground, @NonNull TextView splitButton, @NonNull Space space1,
      @NonNull Space space2, @NonNull Space space3, @NonNull Space space4,
      @NonNull TextView tenSecondsOption, @NonNull TextView twentySecondsOption,
      @NonNull TextView thirtySecondsOption, @NonNull TextView selectTimeText,
      @NonNull CircleImageView thumbnailView, @NonNull TextureVideoView videoView,
      @NonNull CardView controlView) {
    this.rootView = rootView;
    this.tapIcon = tapIcon;
    this.previewContainer = previewContainer;
    this.coverShade = coverShade;
    this.coverIcon = coverIcon;
    this.emptyLayout = emptyLayout;
    this.previewLayout = previewLayout;
    this.playButton = playButton;
    this.splitBackground = splitBackground;
    this.splitButton = splitButton;
    this.space1 = space1;
    this.space2 = space2;
    this.space3 = space3;
    this.space4 = space4;
    this.tenSecondsOption = tenSecondsOption;
    this.twentySecondsOption = twentySecondsOption;
    this.thirtySecondsOption = thirtySecondsOption;
    this.selectTimeText = selectTimeText;
    this.thumbnailView = thumbnailView;
    this.videoView = videoView;
    this.controlView = controlView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
