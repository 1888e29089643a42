/*
 * Shows one video segment from a SplitVideoBean passed as a Serializable intent extra, with a
 * preview image, a play button, and share and repost actions. initView takes the first entry of
 * segmentList as currentPath. It loads that entry's preview through loadPreviewImage, which
 * resizes the video container to the image's aspect ratio, and loads the path into the player
 * without starting it. onClick reads currentPath for sharing and switches between the play button
 * and the player, while onPause pauses playback and onDestroy stops it. The segment list view is
 * set up by a runnable posted to that view, so it runs after initView returns.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.app.sdk.common.analytics.AnalyticsHelper;
import com.prirara.whatsapp.status.saver.download.MyApp;
import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.adapter.VideoPlayRvAdapter;
import com.prirara.whatsapp.status.saver.download.bean.SplitVideoBean;
import com.prirara.whatsapp.status.saver.download.databinding.ActivitySplitedVideoPlayBinding;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;
import com.prirara.whatsapp.status.saver.download.ui.view.CircleImageView;
import com.sprylab.android.widget.TextureVideoView;

import app.ui.listeners.SplitVideoCompletionListener;
import app.ui.listeners.SplitVideoListSetupRunnable;

import java.io.File;
import java.util.ArrayList;

/**
 * Every use casts the inherited binding field to ActivitySplitedVideoPlayBinding, so createBinding
 * must return that type.
 */
public class SplitedVideoPlayActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Holds the segment list and file name read from the launching intent.
     */
    public SplitVideoBean splitVideoBean;
    public VideoPlayRvAdapter videoPlayRvAdapter;
    /**
     * Path of the segment loaded into the player; it starts empty, and while it is empty the share
     * and repost clicks do nothing. On API 29 and above it is parsed directly as a Uri string;
     * below that it is treated as a file path.
     */
    public String currentPath = "";

    @Override
    public ViewBinding createBinding() {
        // Inflated with no parent; the root view is cast to ConstraintLayout when the binding is
        // built, so the layout's top-level element must be one.
        View view = getLayoutInflater().inflate(R.layout.activity_splited_video_play, null, false);
        // Each required view is looked up in turn; the first missing one is reported.
        int id = R.id.iv_nav_back;
        // If a view with the expected id has a different type, its cast throws ClassCastException
        // rather than reaching the NullPointerException at the end.
        ImageView ivBack = (ImageView) view.findViewById(R.id.iv_nav_back);
        if (ivBack != null) {
            id = R.id.cl_container;
            ConstraintLayout clContainer = (ConstraintLayout) view.findViewById(R.id.cl_container);
            if (clContainer != null) {
                id = R.id.card_video;
                CardView cardView = (CardView) view.findViewById(R.id.card_video);
                if (cardView != null) {
                    id = R.id.tv_video_title;
                    TextView tvTitle = (TextView) view.findViewById(R.id.tv_video_title);
                    if (tvTitle != null) {
                        id = R.id.iv_play;
                        ImageView ivPlay = (ImageView) view.findViewById(R.id.iv_play);
                        if (ivPlay != null) {
                            id = R.id.iv_repost;
                            ImageView ivRepost = (ImageView) view.findViewById(R.id.iv_repost);
                            if (ivRepost != null) {
                                id = R.id.iv_share;
                                ImageView ivShare = (ImageView) view.findViewById(R.id.iv_share);
                                if (ivShare != null) {
                                    id = R.id.top_bar;
                                    LinearLayout llContent = (LinearLayout) view.findViewById(R.id.top_bar);
                                    if (llContent != null) {
                                        id = R.id.video_cover;
                                        CircleImageView ivPreview = (CircleImageView) view.findViewById(R.id.video_cover);
                                        if (ivPreview != null) {
                                            id = R.id.rv_segments;
                                            RecyclerView rvVideos = (RecyclerView) view.findViewById(R.id.rv_segments);
                                            if (rvVideos != null) {
                                                id = R.id.video_player;
                                                TextureVideoView videoView = (TextureVideoView) view.findViewById(R.id.video_player);
                                                if (videoView != null) {
                                                    id = R.id.video_container;
                                                    FrameLayout videoContainer = (FrameLayout) view.findViewById(R.id.video_container);
                                                    if (videoContainer != null) {
                                                        // The views are passed by position, in the same
                                                        // order they were looked up, after the root.
                                                        return new ActivitySplitedVideoPlayBinding((ConstraintLayout) view,
                                                                ivBack, clContainer, cardView, tvTitle, ivPlay, ivRepost,
                                                                ivShare, llContent, ivPreview, rvVideos, videoView,
                                                                videoContainer);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still holds that view's id, and
        // getResourceName turns it into a readable name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initView(Bundle bundle) {
        // -1 is Activity.RESULT_OK, set up front so it is already in place if the activity
        // finishes early below.
        setResult(-1);
        // When the extra is missing, the whole block below is skipped, so no title, player source
        // or click listener is set.
        SplitVideoBean splitVideoBean = (SplitVideoBean) getIntent().getSerializableExtra("SplitVideoBean");
        this.splitVideoBean = splitVideoBean;
        if (splitVideoBean != null) {
            ((ActivitySplitedVideoPlayBinding) this.binding).videoView.setOnCompletionListener(new SplitVideoCompletionListener(this));
            ((ActivitySplitedVideoPlayBinding) this.binding).tvTitle.setText(this.splitVideoBean.fileName);
            // An empty segment list closes the screen; finish() only schedules that, so the list
            // runnable and the listeners below are still attached.
            if (this.splitVideoBean.segmentList.size() == 0) {
                finish();
            } else {
                this.currentPath = this.splitVideoBean.segmentList.get(0);
                // The preview image stands in for the player: the video view is hidden (8 is
                // View.GONE) and the play button shown (0 is View.VISIBLE). setVideoPath loads the
                // source without starting it, so playback waits for a tap on ivPlay.
                loadPreviewImage(this.currentPath);
                ((ActivitySplitedVideoPlayBinding) this.binding).videoView.setVisibility(8);
                ((ActivitySplitedVideoPlayBinding) this.binding).ivPlay.setVisibility(0);
                ((ActivitySplitedVideoPlayBinding) this.binding).videoView.setVideoPath(this.currentPath);
            }
            ((ActivitySplitedVideoPlayBinding) this.binding).rvVideos.post(new SplitVideoListSetupRunnable(this));
            ((ActivitySplitedVideoPlayBinding) this.binding).ivBack.setOnClickListener(this);
            ((ActivitySplitedVideoPlayBinding) this.binding).ivShare.setOnClickListener(this);
            ((ActivitySplitedVideoPlayBinding) this.binding).ivRepost.setOnClickListener(this);
            ((ActivitySplitedVideoPlayBinding) this.binding).ivPlay.setOnClickListener(this);
            ((ActivitySplitedVideoPlayBinding) this.binding).videoContainer.setOnClickListener(this);
            // Written only when the bean was present, with the application instance as the
            // context.
            DateHelper.putBooleanPref(MyApp.appInstance, "FROM_VIDEO_PLAY", true);
        }
    }

    /**
     * Loads path into ivPreview and, once it is decoded, resizes videoContainer to the image's
     * aspect ratio inside clContainer. The request is tied to this activity's lifecycle.
     */
    public final void loadPreviewImage(String path) {
        // Requests a Drawable so the listener can read its intrinsic size before Glide sets it
        // into ivPreview.
        Glide.get(this).getRequestManagerRetriever().get(this).asDrawable().load(path).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Fits videoContainer inside clContainer while keeping the image's width-to-height
                // ratio, so the container touches clContainer's edges on one axis.
                ViewGroup.LayoutParams layoutParams = ((ActivitySplitedVideoPlayBinding) SplitedVideoPlayActivity.this.binding).videoContainer.getLayoutParams();
                int intrinsicHeight = drawable.getIntrinsicHeight();
                int intrinsicWidth = drawable.getIntrinsicWidth();
                int measuredHeight = ((ActivitySplitedVideoPlayBinding) SplitedVideoPlayActivity.this.binding).clContainer.getMeasuredHeight();
                int measuredWidth = ((ActivitySplitedVideoPlayBinding) SplitedVideoPlayActivity.this.binding).clContainer.getMeasuredWidth();
                // Both sizes come from clContainer's last measure pass. If it has not been
                // measured yet, both are 0 and 0/0 is NaN, so the comparison below fails and the
                // container gets 0x0.
                float containerRatio = (((float) measuredWidth) * 1.0f) / ((float) measuredHeight);
                float imageRatio = (((float) intrinsicWidth) * 1.0f) / ((float) intrinsicHeight);
                // Example: with clContainer at 1080x1920 (ratio 0.5625) and a 1920x1080 image
                // (ratio about 1.78), the else branch gives width 1080 and height 1080/1920*1080 =
                // 607. A 720x1280 image has the same ratio, 0.5625, so this branch gives height
                // 1920 and width 1080.
                if (containerRatio >= imageRatio) {
                    layoutParams.height = measuredHeight;
                    layoutParams.width = (int) (imageRatio * ((float) measuredHeight));
                } else {
                    layoutParams.width = measuredWidth;
                    layoutParams.height = (int) (((((float) intrinsicHeight) * 1.0f) / ((float) intrinsicWidth)) * ((float) measuredWidth));
                }
                ((ActivitySplitedVideoPlayBinding) SplitedVideoPlayActivity.this.binding).videoContainer.setLayoutParams(layoutParams);
                // Returning false lets Glide go on to set the drawable into ivPreview.
                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false leaves the failure to Glide's normal handling; videoContainer
                // keeps whatever size it had before.
                return false;
            }
        }).into(((ActivitySplitedVideoPlayBinding) this.binding).ivPreview);
    }

    @Override
    public void onClick(View view) {
        // Handles the five views registered in initView; any other id falls to default and is
        // ignored.
        switch (view.getId()) {
            case R.id.iv_nav_back:
                onBackPressed();
                return;
            case R.id.iv_repost:
                if (!TextUtils.isEmpty(this.currentPath)) {
                    // On API 29 and above currentPath is used as a Uri string; older releases map
                    // the file to a video media Uri first. Repost and share log the same analytics
                    // event name.
                    DateHelper.shareVideoToApp(this, Build.VERSION.SDK_INT >= 29 ? Uri.parse(this.currentPath) : DateHelper.getVideoMediaUri(this, new File(this.currentPath)));
                    AnalyticsHelper.logEvent("share_repost_video");
                    return;
                }
                return;
            case R.id.iv_share:
                if (!TextUtils.isEmpty(this.currentPath)) {
                    // The share helper takes a list, so the single segment is wrapped in one; the
                    // API-level choice mirrors repost but uses getMediaUri on the path string.
                    ArrayList<Uri> shareUris = new ArrayList<>();
                    shareUris.add(Build.VERSION.SDK_INT >= 29 ? Uri.parse(this.currentPath) : DateHelper.getMediaUri(this.currentPath));
                    DateHelper.shareMultipleWithAd(this, shareUris);
                    AnalyticsHelper.logEvent("share_repost_video");
                    return;
                }
                return;
            // Playback starts before the player is made visible; the play button is then hidden
            // until a pause shows it again.
            case R.id.iv_play:
                ((ActivitySplitedVideoPlayBinding) this.binding).videoView.start();
                if (((ActivitySplitedVideoPlayBinding) this.binding).videoView.getVisibility() != 0) {
                    ((ActivitySplitedVideoPlayBinding) this.binding).videoView.setVisibility(0);
                }
                ((ActivitySplitedVideoPlayBinding) this.binding).ivPlay.setVisibility(8);
                return;
            case R.id.video_container:
                // A tap pauses only while the video is playing; when it is already paused nothing
                // happens, and resuming goes through ivPlay.
                if (((ActivitySplitedVideoPlayBinding) this.binding).videoView.isPlaying()) {
                    ((ActivitySplitedVideoPlayBinding) this.binding).videoView.pause();
                    ((ActivitySplitedVideoPlayBinding) this.binding).ivPlay.setVisibility(0);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // stopPlayback ends playback of the current segment when the activity is torn down.
        if (((ActivitySplitedVideoPlayBinding) this.binding).videoView != null) {
            ((ActivitySplitedVideoPlayBinding) this.binding).videoView.stopPlayback();
        }
        setResult(-1);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here and showing the play button means the user comes back to a paused player
        // and must tap ivPlay to resume.
        if (((ActivitySplitedVideoPlayBinding) this.binding).videoView.isPlaying()) {
            ((ActivitySplitedVideoPlayBinding) this.binding).videoView.pause();
            ((ActivitySplitedVideoPlayBinding) this.binding).ivPlay.setVisibility(0);
        }
    }
}
