/*
 * Shows one media item in a frame holding a zoomable photo view stacked over a texture video view.
 * showMedia records the path and autoplay flag, then either loads the image through Glide or
 * prepares the video, using the photo view as a cover until the first frame renders. The view is
 * its own Glide and MediaPlayer listener. While it is attached to a window, it acts on pause,
 * resume and start messages from the default EventBus whose media path equals the one last shown.
 */
package app.ui.media;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;
import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.bean.MediaFile;
import com.prirara.whatsapp.status.saver.download.bean.MsgBean;
import com.prirara.whatsapp.status.saver.download.databinding.LayoutMultipleMediaBinding;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;
import com.sprylab.android.widget.TextureVideoView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MediaPreviewView extends FrameLayout
    implements MediaPlayer.OnPreparedListener,
    RequestListener,
    MediaPlayer.OnInfoListener,
    MediaPlayer.OnErrorListener{

  public LayoutMultipleMediaBinding binding;
  /**
   * Set in onPrepared and null until a video has been prepared.
   */
  public MediaPlayer mediaPlayer;
  /**
   * Path or URI of the last item given to showMedia; the event handlers compare incoming media
   * against it.
   */
  public String mediaPath;
  public boolean autoPlay;

  public MediaPreviewView(@NonNull Context context) {
    super(context);
    View root = inflate(context, R.layout.layout_multiple_media, this);
    // Bind the photo and video views, failing like generated view binding when one is missing.
    int missingId = R.id.photo_view;
    PhotoView photoView = (PhotoView) root.findViewById(R.id.photo_view);
    if (photoView != null) {
      missingId = R.id.video_player;
      TextureVideoView videoView = (TextureVideoView) root.findViewById(R.id.video_player);
      if (videoView != null) {
        binding = new LayoutMultipleMediaBinding((FrameLayout) root, (FrameLayout) root, photoView, videoView);
        return;
      }
    }
    String resourceName = root.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  private void setVideoSilent(boolean isSilent) {
    DateHelper.putBooleanPref(getContext(), "VIDEO_SILENT", isSilent);
  }

  /**
   * A MIME type containing neither image nor video loads nothing and only sets the background
   * colour.
   */
  public void showMedia(MediaFile file, boolean autoPlay) {
    mediaPath = file.getPathOrUri();
    this.autoPlay = autoPlay;

    if (file.getMimeType().contains("image")) {
      loadImage();
    } else if (file.getMimeType().contains("video")) {
      binding.photoView.setZoomable(false);
      // Remote videos keep the photo view opaque and filled with black, covering the frame until
      // rendering starts. Local videos hide it at once and rely on the black background set below.
      if (mediaPath.startsWith("http")) {
        binding.photoView.setAlpha(1f);
        Glide.with(getContext())
            .load(android.R.color.black)
            .priority(Priority.IMMEDIATE)
            .into(binding.photoView);
      } else {
        binding.photoView.setAlpha(0f);
      }
      binding.videoView.setVisibility(VISIBLE);
      // The video stays transparent until onInfo reports the first rendered frame, so no blank
      // surface shows while it prepares.
      binding.videoView.setAlpha(0);
      binding.videoView.setKeepScreenOn(true);
      binding.videoView.setOnPreparedListener(this);
      binding.videoView.setOnInfoListener(this);
      binding.videoView.setOnErrorListener(this);
      // On API 30 and above the path is parsed as a URI, as in loadImage; earlier versions pass it
      // as a file path.
      if (Build.VERSION.SDK_INT >= 30) {
        binding.videoView.setVideoURI(Uri.parse(mediaPath));
      } else {
        binding.videoView.setVideoPath(mediaPath);
      }
    }
    setBackgroundColor(mediaPath.startsWith("http") ? Color.TRANSPARENT : Color.BLACK);
  }

  public final void loadImage() {
    binding.videoView.setVisibility(GONE);
    binding.photoView.setAlpha(1f);
    binding.photoView.setZoomable(false);
    // The context must be an Activity, since any other context fails this cast. Loading is skipped
    // while the activity is finishing or destroyed, which leaves the photo view unchanged.
    Activity activity = (Activity) getContext();
    final boolean isGlide = (activity != null && !activity.isFinishing() && !activity.isDestroyed());
    if (isGlide) {
      // With this view as listener, onResourceReady turns zoom on only after the image arrives, so
      // a failed load leaves zoom off.
      Glide.with(getContext())
          .load(Build.VERSION.SDK_INT >= 30 ? Uri.parse(mediaPath) : mediaPath)
          .priority(Priority.IMMEDIATE)
          .listener(this)
          .into(binding.photoView);
    }
  }

  public String getMediaPath() {
    return mediaPath;
  }

  public PhotoView getPhotoView() {
    return binding.photoView;
  }

  public TextureVideoView getVideoView() {
    return binding.videoView;
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Subscription follows window attachment, so a detached view receives no playback messages.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    EventBus.getDefault().unregister(this);
  }

  @Override public void onFinishInflate() {
    super.onFinishInflate();
    ButterKnife.bind(this);
  }

  @Override
  public boolean onInfo(MediaPlayer mp, int what, int extra) {
    // Swapping the alphas here reveals the video only once a real frame is drawn; returning false
    // reports the info as not handled.
    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
      binding.photoView.setAlpha(0f);
      binding.videoView.setAlpha(1f);
    }
    return false;
  }

  @Override
  public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target,
      boolean isFirstResource) {
    // Returning true keeps Glide from passing the failure to the target.
    return true;
  }

  @Override
  public void onPrepared(MediaPlayer mp) {
    mediaPlayer = mp;
    mediaPlayer.setLooping(true);
    if (mediaPlayer != null) {
      // The stored flag defaults to false, so volume is 1 unless muting was saved. It is read on
      // each prepare, so a change applies to the next video prepared.
      boolean withSound = !DateHelper.getBooleanPref(getContext(), "VIDEO_SILENT", false);
      mediaPlayer.setVolume(withSound ? 1 : 0, withSound ? 1 : 0);
    }
    if  (autoPlay) {
      binding.videoView.start();
    }
  }

  @Override
  public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
    Drawable drawable = (Drawable) resource;
    binding.photoView.setZoomable(true);
    return false;
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void pauseVideo(MsgBean msgBean) {
    // Every posted MsgBean reaches all three handlers. Each one filters by its own message string
    // and then by path, and treats obj as a MediaFile.
    if (TextUtils.equals(msgBean.msg, "PAUSE_VIDEO")) {
      MediaFile media = (MediaFile) msgBean.obj;
      // An empty current path never matches, and image items are ignored even when the paths
      // match.
      if (!TextUtils.isEmpty(mediaPath) && TextUtils.equals(media.getPathOrUri(), mediaPath)) {
        if (media.getMimeType().contains("video")) {
          binding.videoView.pause();
        }
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void resumeVideo(MsgBean msgBean) {
    if (TextUtils.equals(msgBean.msg, "RESUME_VIDEO")) {
      MediaFile media = (MediaFile) msgBean.obj;
      if (!TextUtils.isEmpty(mediaPath) && TextUtils.equals(media.getPathOrUri(), mediaPath)) {
        if (media.getMimeType().contains("video")) {
          binding.videoView.start();
        }
      }
    }
  }

  public void setMediaPath(MediaFile file) {
    showMedia(file, true);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void startVideo(MsgBean msgBean) {
    if (TextUtils.equals(msgBean.msg, "START_VIDEO")) {
      MediaFile media = (MediaFile) msgBean.obj;
      // Unlike the pause and resume handlers, this one has no empty-path guard. A match reloads
      // the item from scratch with autoplay on.
      if (TextUtils.equals(media.getPathOrUri(), mediaPath)) {
        setMediaPath(media);
      }
    }
  }

  @Override
  public boolean onError(MediaPlayer mp, int what, int extra) {
    // Returning true marks the error as handled by this listener.
    return true;
  }
}
