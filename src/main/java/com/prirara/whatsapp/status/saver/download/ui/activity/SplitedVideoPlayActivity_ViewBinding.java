/*
 * Binds the split-video player screen. The video list, file name, play button, cover, player,
 * player background frame and outer layout are assigned to activity fields, and five views get
 * click listeners. The play button and the background frame are both fields and click targets.
 * Back, repost and open are bound only for clicks, and this binding's fields are the only place
 * they are kept. Each listener calls onViewClicked with the clicked view, so the activity tells
 * them apart by id. unbind nulls the seven fields, clears the five listeners, then defers to the
 * base binding.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.ui.view.CircleImageView;
import com.sprylab.android.widget.TextureVideoView;

public class SplitedVideoPlayActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The bound activity. It is nulled first in unbind, which makes a repeated unbind throw.
   */
  public SplitedVideoPlayActivity target;

  public View playView;

  public View videoPlayerBgView;

  /**
   * Back, repost and open views are kept only here, because the activity has no fields for them.
   */
  public View backView;

  public View repostView;

  public View openView;

  @UiThread
  public SplitedVideoPlayActivity_ViewBinding(final SplitedVideoPlayActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup fails with its quoted description if the id is absent or the view has a
    // different type.
    target.mVideoRv = Utils.findRequiredViewAsType(source, R.id.video_rv, "field 'mVideoRv'", RecyclerView.class);
    target.mFileName = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'mFileName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.play, "field 'mPlayBtn' and method 'onViewClicked'");
    target.mPlayBtn = Utils.castView(view, R.id.play, "field 'mPlayBtn'", ImageView.class);
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mVideoCover = Utils.findRequiredViewAsType(source, R.id.video_cover, "field 'mVideoCover'", CircleImageView.class);
    // The player is the library's TextureVideoView type, so the layout must declare that class for
    // this id.
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mVideoPlayer'", TextureVideoView.class);
    view = Utils.findRequiredView(source, R.id.video_player_bg, "field 'mVideoPlayerBg' and method 'onViewClicked'");
    // The background frame is both a FrameLayout field and a click target, so taps on the area
    // around the player also reach onViewClicked.
    target.mVideoPlayerBg = Utils.castView(view, R.id.video_player_bg, "field 'mVideoPlayerBg'", FrameLayout.class);
    videoPlayerBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mBgView = Utils.findRequiredViewAsType(source, R.id.bg_layout, "field 'mBgView'", ConstraintLayout.class);
    // The back view shares onViewClicked with the other views, so the activity's handler must
    // branch on its id.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_repost, "method 'onViewClicked'");
    repostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_open, "method 'onViewClicked'");
    openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SplitedVideoPlayActivity target = this.target;
    // The target is read into a local before being nulled, so the field clearing below still has
    // it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoRv = null;
    target.mFileName = null;
    target.mPlayBtn = null;
    target.mVideoCover = null;
    target.mVideoPlayer = null;
    target.mVideoPlayerBg = null;
    target.mBgView = null;

    // Listeners are cleared before the references are dropped, so no listener is left holding the
    // activity.
    playView.setOnClickListener(null);
    playView = null;
    videoPlayerBgView.setOnClickListener(null);
    videoPlayerBgView = null;
    backView.setOnClickListener(null);
    backView = null;
    repostView.setOnClickListener(null);
    repostView = null;
    openView.setOnClickListener(null);
    openView = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
