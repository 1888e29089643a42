/*
 * Lets the user pick a video, preview it, choose a 10, 20 or 30 second segment length and cut the
 * video into consecutive MP4 segments. A picked video arrives through onMessageEven, which stores
 * it in videoResult and shows the preview. segmentDurationMs drives which duration option is
 * selected and whether the split button is enabled. Tapping split resets the per-run fields, shows
 * a progress dialog and queues a SplitStarter task. Each segment is cut by splitSegment, whose
 * completion calls onSegmentDone, which either cuts the next segment or queues a SplitMigrator
 * task once no further segment is due.
 */
package com.prirara.whatsapp.status.saver.download.ui.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.prirara.whatsapp.status.saver.download.MyApp;
import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.bean.MsgBean;
import com.prirara.whatsapp.status.saver.download.bean.SplitVideoBean;
import com.prirara.whatsapp.status.saver.download.bean.VideoSplitResult;
import com.prirara.whatsapp.status.saver.download.databinding.FragmentSplitBinding;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;
import com.prirara.whatsapp.status.saver.download.ui.view.CircleImageView;
import com.prirara.whatsapp.status.saver.download.util.ThreadPoolUtils;
import com.sprylab.android.widget.TextureVideoView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.daasuu.mp4compose.composer.Mp4Composer;
import com.app.sdk.common.analytics.AnalyticsHelper;
import app.download.ui.dialog.CenteredDialog;
import app.fragment.callback.SplitErrorListener;
import app.fragment.callback.SplitFailureDialogShower;
import app.fragment.callback.SplitMigrator;
import app.fragment.callback.SplitPlaybackCompletionListener;
import app.fragment.callback.SplitStarter;
import app.fragment.callback.SplitVideoInfoListener;
import app.util.TouchScaleListener;

import java.io.File;
import java.io.FileDescriptor;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

public class SplitFragment extends BaseFragment implements View.OnClickListener {
    public static final int defaultIndex;

    static {
        defaultIndex = 0;
    }

    /**
     * The video currently loaded for splitting; null when no video is chosen, which disables the
     * duration options through hasSplitSource.
     */
    public VideoSplitResult videoResult;
    public CenteredDialog progressDialog;
    /**
     * Chosen segment length in milliseconds; 0 means no length chosen, so no duration option is
     * selected.
     */
    public long segmentDurationMs = 0;
    /**
     * Full length of the loaded video in milliseconds, copied from durationMs; used as the end
     * point of the last segment.
     */
    public long totalTimeMs = 0;
    /**
     * Per-segment completion flags keyed by segment index; onSegmentDone sets the finished index
     * to true and only continues while a false entry remains.
     */
    public ArrayMap<Integer, Boolean> segmentDone = new ArrayMap<>();
    public SplitVideoBean splitBean = new SplitVideoBean();
    /**
     * Index of the segment being cut; startSplit resets it to 0 and onSegmentDone advances it.
     */
    public int segmentIndex = 0;
    /**
     * Destination paths of the segments started in the current run, in segment order.
     */
    public List<String> outputPaths = new ArrayList<>();
    /**
     * Text put in front of each segment file name; the default empty value leaves only the video
     * name.
     */
    public String outputPrefix = "";
    /**
     * Wall-clock time of the last split button tap.
     */
    public long clickTimeMs;
    /**
     * Number of segments in the run; onSegmentDone compares index + 1 with it to detect the last
     * segment.
     */
    public int segmentCount;
    /**
     * The composer for the segment currently being cut; each call to splitSegment replaces it.
     */
    public Mp4Composer splitter;

    /**
     * Appends the number and the suffix to the builder and returns the whole built text, for
     * example "clip_seg_" with 2 and ".mp4" gives "clip_seg_2.mp4".
     */
    public static String appendIntString(StringBuilder sb, int number, String suffix) {
        sb.append(number);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Builds the view binding by hand, looking up each required child in turn.
     */
    @Override
    public ViewBinding inflateBinding() {
        // The layout is inflated with no parent, so the returned root is attached by the fragment
        // itself.
        View view = getLayoutInflater().inflate(R.layout.fragment_split, null, false);
        // id is updated before every lookup, so when a lookup returns null the loop of nested
        // checks falls through with id naming the first missing view.
        int id = R.id.iv_tap_add;
        ImageView firstImage = (ImageView) view.findViewById(R.id.iv_tap_add);
        if (firstImage != null) {
            id = R.id.iv_preview_frame;
            ImageView secondImage = (ImageView) view.findViewById(R.id.iv_preview_frame);
            if (secondImage != null) {
                id = R.id.cover_shade;
                View plainView = view.findViewById(R.id.cover_shade);
                if (plainView != null) {
                    id = R.id.tv_change_video;
                    TextView firstText = (TextView) view.findViewById(R.id.tv_change_video);
                    if (firstText != null) {
                        id = R.id.group_empty;
                        Group firstGroup = (Group) view.findViewById(R.id.group_empty);
                        if (firstGroup != null) {
                            id = R.id.group_preview;
                            Group secondGroup = (Group) view.findViewById(R.id.group_preview);
                            if (secondGroup != null) {
                                id = R.id.iv_control;
                                ImageView playButton = (ImageView) view.findViewById(R.id.iv_control);
                                if (playButton != null) {
                                    id = R.id.iv_split_bg;
                                    ImageView thirdImage = (ImageView) view.findViewById(R.id.iv_split_bg);
                                    if (thirdImage != null) {
                                        id = R.id.tv_split;
                                        TextView splitButton = (TextView) view.findViewById(R.id.tv_split);
                                        if (splitButton != null) {
                                            id = R.id.space_split_1;
                                            Space firstSpace = (Space) view.findViewById(R.id.space_split_1);
                                            if (firstSpace != null) {
                                                id = R.id.space_split_2;
                                                Space secondSpace = (Space) view.findViewById(R.id.space_split_2);
                                                if (secondSpace != null) {
                                                    id = R.id.space_split_3;
                                                    Space thirdSpace = (Space) view.findViewById(R.id.space_split_3);
                                                    if (thirdSpace != null) {
                                                        id = R.id.space_split_4;
                                                        Space fourthSpace = (Space) view.findViewById(R.id.space_split_4);
                                                        if (fourthSpace != null) {
                                                            id = R.id.tv_10_sec;
                                                            TextView tenSecondsOption = (TextView) view.findViewById(R.id.tv_10_sec);
                                                            if (tenSecondsOption != null) {
                                                                id = R.id.tv_20_sec;
                                                                TextView twentySecondsOption = (TextView) view.findViewById(R.id.tv_20_sec);
                                                                if (twentySecondsOption != null) {
                                                                    id = R.id.tv_30_sec;
                                                                    TextView thirtySecondsOption = (TextView) view.findViewById(R.id.tv_30_sec);
                                                                    if (thirtySecondsOption != null) {
                                                                        id = R.id.tv_select_time;
                                                                        TextView secondText = (TextView) view.findViewById(R.id.tv_select_time);
                                                                        if (secondText != null) {
                                                                            id = R.id.video_cover;
                                                                            CircleImageView circleImage = (CircleImageView) view.findViewById(R.id.video_cover);
                                                                            if (circleImage != null) {
                                                                                id = R.id.video_player;
                                                                                TextureVideoView videoView = (TextureVideoView) view.findViewById(R.id.video_player);
                                                                                if (videoView != null) {
                                                                                    id = R.id.controlView;
                                                                                    CardView controlView = (CardView) view.findViewById(R.id.controlView);
                                                                                    if (controlView != null) {
                                                                                        // All required views were found; the root is cast to
                                                                                        // ConstraintLayout, so the layout's root must be
                                                                                        // that type.
                                                                                        return new FragmentSplitBinding((ConstraintLayout) view,
                                                                                                firstImage, secondImage, plainView, firstText, firstGroup,
                                                                                                secondGroup, playButton, thirdImage, splitButton, firstSpace,
                                                                                                secondSpace, thirdSpace, fourthSpace, tenSecondsOption, twentySecondsOption,
                                                                                                thirtySecondsOption, secondText, circleImage, videoView, controlView);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; the resource name of the missing view goes into the
        // exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Sets up the screen once the view exists and the binding is ready.
     */
    @Override
    public void onViewReady(Bundle savedInstanceState, View view) {
        View[] viewsToScale;
        // These three views get the press-scale touch effect.
        viewsToScale = new View[]{
                ((FragmentSplitBinding) super.binding).tapIcon,
                ((FragmentSplitBinding) super.binding).coverIcon,
                ((FragmentSplitBinding) super.binding).playButton
        };
        TouchScaleListener.setTouchScale(viewsToScale);
        // Runs before any video is loaded, so segmentDurationMs is 0 and videoResult is null: no
        // option is selected, all options are disabled and the split button is disabled.
        updateSelectionState();
        updateSaveButton();
        ((FragmentSplitBinding) super.binding).tenSecondsOption.setOnClickListener(this);
        ((FragmentSplitBinding) super.binding).twentySecondsOption.setOnClickListener(this);
        ((FragmentSplitBinding) super.binding).thirtySecondsOption.setOnClickListener(this);
        ((FragmentSplitBinding) super.binding).splitButton.setOnClickListener(this);
        ((FragmentSplitBinding) super.binding).playButton.setOnClickListener(this);
        ((FragmentSplitBinding) super.binding).controlView.setOnClickListener(this);
        // Entry is logged once per view creation.
        AnalyticsHelper.logEvent("enter_split");
        ((FragmentSplitBinding) super.binding).videoView.setOnInfoListener(new SplitVideoInfoListener(this));
        ((FragmentSplitBinding) super.binding).videoView.setOnErrorListener(SplitErrorListener.instance);
        ((FragmentSplitBinding) super.binding).videoView.setOnCompletionListener(new SplitPlaybackCompletionListener(this));
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {

    }

    /**
     * Derives a base name for segment files from the source. The display name wins, then the file
     * name of the path, both with the text after the last dot removed ("clip.mp4" gives "clip",
     * "a.b.mp4" gives "a.b", "clip" stays "clip"). Otherwise the text after the last slash of the
     * URI is used as is, with no extension stripping.
     */
    public final String getVideoName(VideoSplitResult baseVideoSource) {
        String videoName;
        if (baseVideoSource.displayName != null && !TextUtils.isEmpty(baseVideoSource.displayName)) {
            String displayName = baseVideoSource.displayName;
            videoName = displayName.lastIndexOf(".") < 0 ? displayName : displayName.substring(0, displayName.lastIndexOf("."));
        } else if (!TextUtils.isEmpty(baseVideoSource.path)) {
            File file = new File(baseVideoSource.path);
            videoName = file.getName().lastIndexOf(".") < 0 ? file.getName() : file.getName().substring(0, file.getName().lastIndexOf("."));
        } else {
            String uriString = baseVideoSource.uri.toString();
            videoName = uriString.substring(uriString.lastIndexOf("/") + 1);
        }
        return videoName;
    }

    /**
     * Shows the selected duration option in bold and the others in plain sans serif; it reads the
     * selection state, so it must run after the selection changes.
     */
    public final void updateTypefaces() {
        if (((FragmentSplitBinding) super.binding).tenSecondsOption.isSelected()) {
            ((FragmentSplitBinding) super.binding).tenSecondsOption.setTypeface(Typeface.defaultFromStyle(1));
        } else {
            ((FragmentSplitBinding) super.binding).tenSecondsOption.setTypeface(Typeface.SANS_SERIF);
        }

        if (((FragmentSplitBinding) super.binding).twentySecondsOption.isSelected()) {
            ((FragmentSplitBinding) super.binding).twentySecondsOption.setTypeface(Typeface.defaultFromStyle(1));
        } else {
            ((FragmentSplitBinding) super.binding).twentySecondsOption.setTypeface(Typeface.SANS_SERIF);
        }

        if (((FragmentSplitBinding) super.binding).thirtySecondsOption.isSelected()) {
            ((FragmentSplitBinding) super.binding).thirtySecondsOption.setTypeface(Typeface.defaultFromStyle(1));
        } else {
            ((FragmentSplitBinding) super.binding).thirtySecondsOption.setTypeface(Typeface.SANS_SERIF);
        }
    }

    /**
     * The split button is enabled only while at least one duration option is selected.
     */
    public final void updateSaveButton() {
        ((FragmentSplitBinding) super.binding).splitButton.setEnabled(((FragmentSplitBinding) super.binding).tenSecondsOption.isSelected() || ((FragmentSplitBinding) super.binding).twentySecondsOption.isSelected() || ((FragmentSplitBinding) super.binding).thirtySecondsOption.isSelected());
    }

    /**
     * Derives selection from segmentDurationMs, so 10000, 20000 or 30000 selects the matching
     * option and any other value, including 0, selects none. The options can be tapped only while
     * a source video is loaded.
     */
    public final void updateSelectionState() {
        ((FragmentSplitBinding) super.binding).tenSecondsOption.setSelected(segmentDurationMs == 10 * DateUtils.SECOND_IN_MILLIS);
        ((FragmentSplitBinding) super.binding).twentySecondsOption.setSelected(segmentDurationMs == 20 * DateUtils.SECOND_IN_MILLIS);
        ((FragmentSplitBinding) super.binding).thirtySecondsOption.setSelected(segmentDurationMs == 30 * DateUtils.SECOND_IN_MILLIS);

        ((FragmentSplitBinding) super.binding).tenSecondsOption.setEnabled(hasSplitSource());
        ((FragmentSplitBinding) super.binding).twentySecondsOption.setEnabled(hasSplitSource());
        ((FragmentSplitBinding) super.binding).thirtySecondsOption.setEnabled(hasSplitSource());
    }

    /**
     * With show true, loads the thumbnail and the video into the preview; with show false, returns
     * the screen to its empty state and clears the loaded video and chosen duration.
     */
    public final void showPreview(boolean show) {
        if (show) {
            // skipMemoryCache keeps Glide from showing a cached image from an earlier load of the
            // same URI.
            Glide.with(requireContext()).asDrawable().load(videoResult.uri).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException glideException, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Returning false lets Glide handle the failure itself.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // Fit the thumbnail inside the preview container keeping the image's aspect ratio
                    ViewGroup.LayoutParams layoutParams = ((FragmentSplitBinding) SplitFragment.this.binding).thumbnailView.getLayoutParams();
                    int intrinsicHeight = drawable.getIntrinsicHeight();
                    int intrinsicWidth = drawable.getIntrinsicWidth();
                    int measuredHeight = ((FragmentSplitBinding) SplitFragment.this.binding).previewContainer.getMeasuredHeight();
                    int measuredWidth = ((FragmentSplitBinding) SplitFragment.this.binding).previewContainer.getMeasuredWidth();
                    // Fits the image inside the container. Container 1000x500 (ratio 2.0) with
                    // image 800x1000 (ratio 0.8): the container is relatively wider, so height
                    // becomes 500 and width 500 * 0.8 = 400. Container 1080x1920 (ratio 0.5625)
                    // with image 1920x1080 (ratio about 1.78): width becomes 1080 and height 1080
                    // / 1920 * 1080, about 607.
                    float aspectRatio = (float) intrinsicWidth * 1.0f / (float) intrinsicHeight;
                    if ((float) measuredWidth * 1.0f / (float) measuredHeight >= aspectRatio) {
                        layoutParams.height = measuredHeight;
                        layoutParams.width = (int) ((float) measuredHeight * aspectRatio);
                    } else {
                        layoutParams.width = measuredWidth;
                        layoutParams.height = (int) ((float) intrinsicHeight * 1.0f / (float) intrinsicWidth * (float) measuredWidth);
                    }
                    ((FragmentSplitBinding) SplitFragment.this.binding).thumbnailView.setLayoutParams(layoutParams);
                    // Returning false lets Glide still put the drawable into the target after the
                    // size change.
                    return false;
                }
            }).skipMemoryCache(true).into(((FragmentSplitBinding) super.binding).thumbnailView);
            ((FragmentSplitBinding) super.binding).previewLayout.setVisibility(View.VISIBLE);
            ((FragmentSplitBinding) super.binding).emptyLayout.setVisibility(View.GONE);
            ((FragmentSplitBinding) super.binding).controlView.setVisibility(View.GONE);
            String path = videoResult.path;
            // An empty path plays from the URI; a path is used only when the file can be read,
            // otherwise the URI is the fallback.
            if (videoResult.path.isEmpty()) {
                ((FragmentSplitBinding) super.binding).videoView.setVideoURI(videoResult.uri);
            } else if (new File(videoResult.path).canRead()) {
                ((FragmentSplitBinding) super.binding).videoView.setVideoPath(videoResult.path);
            } else {
                ((FragmentSplitBinding) super.binding).videoView.setVideoURI(videoResult.uri);
            }
        } else {
            ((FragmentSplitBinding) super.binding).previewLayout.setVisibility(View.GONE);
            ((FragmentSplitBinding) super.binding).emptyLayout.setVisibility(View.VISIBLE);
            ((FragmentSplitBinding) super.binding).controlView.setVisibility(View.GONE);
            // Clearing the duration and the video before the three updates makes them deselect and
            // disable every option and disable the split button.
            segmentDurationMs = 0;
            videoResult = null;
            new StringBuilder("mVideoResult: ").append(videoResult).toString();
            updateSelectionState();
            updateTypefaces();
            updateSaveButton();
        }
    }

    /**
     * True when a video is loaded and it has either a non-empty path or a URI to read from.
     */
    public final boolean hasSplitSource() {
        VideoSplitResult splitVideoResult = videoResult;
        return splitVideoResult != null && (!TextUtils.isEmpty(splitVideoResult.path) || videoResult.uri != null);
    }

    // Marks the finished segment and either starts the next pending one or finishes the whole split
    public final void onSegmentDone(String finishedPath) {
        // Below API level 30 the media scanner broadcast is sent so the new segment file gets
        // scanned into the media store.
        if (Build.VERSION.SDK_INT < 30) {
            MyApp.appInstance.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", DateHelper.getMediaUri(new File(finishedPath).getPath())));
        }
        // The flag is set for the index that just finished before advancing.
        segmentDone.put(segmentIndex, true);
        segmentIndex++;
        // Continues only when some segment is still false and the map has a key for the new index;
        // otherwise the run is over and the SplitMigrator task is queued on the shared executor.
        if (segmentDone.containsValue(false) && segmentDone.containsKey(segmentIndex)) {
            String nextPath = appendIntString(new StringBuilder().append(outputPrefix).append(getVideoName(videoResult)).append("_seg_"), segmentIndex, ".mp4");
            outputPaths.add(nextPath);
            // Segment i spans i * duration to (i + 1) * duration, except the last, which ends at
            // totalTimeMs. With 10000 ms segments, a 25000 ms video and 3 segments: index 1 cuts
            // 10000 to 20000, and index 2 (2 + 1 == 3) cuts 20000 to 25000.
            splitSegment(videoResult, nextPath, ((long) segmentIndex) * segmentDurationMs, (segmentIndex + 1) == segmentCount ? totalTimeMs : ((long) (segmentIndex + 1)) * segmentDurationMs);
            return;
        }
        SplitMigrator task = new SplitMigrator(this);
        ThreadPoolUtils.EXECUTOR.execute(task);
    }

    /**
     * Pauses only if playing, then brings back the play button, cover icon and shade that starting
     * playback hid.
     */
    public final void pausePreview() {
        if (((FragmentSplitBinding) super.binding).videoView.isPlaying()) {
            ((FragmentSplitBinding) super.binding).videoView.pause();
            ((FragmentSplitBinding) super.binding).playButton.setVisibility(View.VISIBLE);
            ((FragmentSplitBinding) super.binding).coverIcon.setVisibility(View.VISIBLE);
            ((FragmentSplitBinding) super.binding).coverShade.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Closes a descriptor, ignoring null and any error from closing.
     */
    private static void closeSource(ParcelFileDescriptor fd) {
        if (fd == null) return;
        try {
            fd.close();
        } catch (Exception ignored) {
        }
    }

    /**
     * Cuts one segment from trimStartMs to trimEndMs into destMp4Path. It prefers a read-only
     * descriptor opened from the URI and falls back to the path when none can be opened; with
     * neither it returns without starting a composer. The descriptor stays open while the composer
     * reads and is closed in each of the completion, failure and cancel callbacks.
     */
    public final void splitSegment(VideoSplitResult baseVideoSource, final String destMp4Path, long trimStartMs, long trimEndMs) {
        FileDescriptor fileDescriptor = null;
        String srcAbsolutePath = baseVideoSource.path;
        ParcelFileDescriptor fdr = null;
        try {
            fdr = MyApp.appInstance.getContentResolver().openFileDescriptor(baseVideoSource.uri, "r");
            if (fdr != null) fileDescriptor = fdr.getFileDescriptor();

        } catch (Exception ex) {
            // Opening errors are only printed, so the path fallback below still gets a chance.
            ex.printStackTrace();
        }
        // Copied into a final variable so the listener callbacks can close it.
        final ParcelFileDescriptor sourceFd = fdr;

        if (fileDescriptor != null) {
            splitter = new Mp4Composer(fileDescriptor, destMp4Path);
        } else {
            if (TextUtils.isEmpty(srcAbsolutePath)) {
                return;
            }
            splitter = new Mp4Composer(srcAbsolutePath, destMp4Path);
        }
        splitter.trim(trimStartMs, trimEndMs);
        splitter.listener(new Mp4Composer.Listener() {
            @Override
            public void onProgress(double percent) {
            }

            @Override
            public void onCompleted() {
                // Closing happens before onSegmentDone, which may open a new descriptor for the
                // next segment.
                closeSource(sourceFd);
                onSegmentDone(destMp4Path);
            }

            @Override
            public void onFailed(Exception e) {
                // The failed composer is cancelled before the failure dialog is posted.
                if (splitter != null) {
                    splitter.cancel();
                }
                closeSource(sourceFd);
                (new Handler(Looper.getMainLooper())).post(new SplitFailureDialogShower(SplitFragment.this));
            }

            @Override
            public void onCanceled() {
                closeSource(sourceFd);
            }

            @Override
            public void onCurrentWrittenVideoTime(long videoTimeMs) {

            }
        });
        // Start the split on a single background thread unless a task is already running
        splitter.start();
    }

    /**
     * Starts a split run: pauses the preview, resets the per-run state and shows a non-cancelable
     * progress dialog before queueing SplitStarter on the shared executor.
     */
    public final void startSplit() {
        if (((FragmentSplitBinding) super.binding).videoView.isPlaying()) ((FragmentSplitBinding) super.binding).videoView.pause();
        // Without an attached activity no dialog can be built, so nothing starts.
        if (getActivity() == null) return;
        // Reset here, before the task is queued, so onSegmentDone counts from segment 0 with an
        // empty path list and flag map.
        segmentIndex = 0;
        outputPaths.clear();
        segmentDone.clear();

        FragmentActivity activity = getActivity();
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.customView(R.layout.dialog_progress, false);
        builder.cancelable(false);
        progressDialog = new CenteredDialog(builder);
        progressDialog.show();

        SplitStarter task = new SplitStarter(this);
        ThreadPoolUtils.EXECUTOR.execute(task);
    }

    /**
     * Handles the duration options, the split button and the play and pause controls.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_10_sec:
                // The tapped option toggles, so a second tap deselects it and disables the split
                // button, while segmentDurationMs keeps the tapped value; the other two options
                // are deselected.
                segmentDurationMs = 10 * DateUtils.SECOND_IN_MILLIS;
                ((FragmentSplitBinding) super.binding).tenSecondsOption.setSelected(!((FragmentSplitBinding) super.binding).tenSecondsOption.isSelected());
                if (((FragmentSplitBinding) super.binding).twentySecondsOption.isSelected()) ((FragmentSplitBinding) super.binding).twentySecondsOption.setSelected(false);
                if (((FragmentSplitBinding) super.binding).thirtySecondsOption.isSelected()) ((FragmentSplitBinding) super.binding).thirtySecondsOption.setSelected(false);
                updateSaveButton();
                updateTypefaces();
                break;

            case R.id.tv_20_sec:
                segmentDurationMs = 20 * DateUtils.SECOND_IN_MILLIS;
                if (((FragmentSplitBinding) super.binding).tenSecondsOption.isSelected()) ((FragmentSplitBinding) super.binding).tenSecondsOption.setSelected(false);
                ((FragmentSplitBinding) super.binding).twentySecondsOption.setSelected(!((FragmentSplitBinding) super.binding).twentySecondsOption.isSelected());
                if (((FragmentSplitBinding) super.binding).thirtySecondsOption.isSelected()) ((FragmentSplitBinding) super.binding).thirtySecondsOption.setSelected(false);
                updateSaveButton();
                updateTypefaces();
                break;

            case R.id.tv_30_sec:
                segmentDurationMs = 30 * DateUtils.SECOND_IN_MILLIS;
                if (((FragmentSplitBinding) super.binding).tenSecondsOption.isSelected()) ((FragmentSplitBinding) super.binding).tenSecondsOption.setSelected(false);
                if (((FragmentSplitBinding) super.binding).twentySecondsOption.isSelected()) ((FragmentSplitBinding) super.binding).twentySecondsOption.setSelected(false);
                ((FragmentSplitBinding) super.binding).thirtySecondsOption.setSelected(!((FragmentSplitBinding) super.binding).thirtySecondsOption.isSelected());
                updateSaveButton();
                updateTypefaces();
                break;

            case R.id.tv_split:
                // The selected duration is logged as a label; with no matching duration no label
                // event is logged.
                AnalyticsHelper.logEvent("click_split");
                clickTimeMs = System.currentTimeMillis();
                if (segmentDurationMs == 10 * DateUtils.SECOND_IN_MILLIS) {
                    AnalyticsHelper.logEventWithLabel("select_time", "10.0");
                } else if (segmentDurationMs == 20 * DateUtils.SECOND_IN_MILLIS) {
                    AnalyticsHelper.logEventWithLabel("select_time", "20.0");
                } else if (segmentDurationMs == 30 * DateUtils.SECOND_IN_MILLIS) {
                    AnalyticsHelper.logEventWithLabel("select_time", "30.0");
                }
                startSplit();
                break;

            // Starts playback, hides the overlay and shows controlView, so the next tap on it goes
            // to pausePreview.
            case R.id.iv_control:
                ((FragmentSplitBinding) super.binding).videoView.start();
                ((FragmentSplitBinding) super.binding).playButton.setVisibility(View.GONE);
                ((FragmentSplitBinding) super.binding).coverIcon.setVisibility(View.GONE);
                ((FragmentSplitBinding) super.binding).coverShade.setVisibility(View.GONE);
                ((FragmentSplitBinding) super.binding).controlView.setVisibility(View.VISIBLE);
                break;

            case R.id.controlView:
                pausePreview();
                break;

            default:
                break;
        }
    }

    /**
     * Stops playback when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (((FragmentSplitBinding) super.binding).videoView != null) {
            ((FragmentSplitBinding) super.binding).videoView.stopPlayback();
        }
    }

    /**
     * Reacts to posted messages: GET_SPLIT_VIDEO loads a new video, FROM_VIDEO_PLAY returns to the
     * empty state.
     */
    @Override
    public void onMessageEven(Object object) {
        if (object instanceof MsgBean) {
            MsgBean bean = (MsgBean) object;
            String msg = bean.msg;

            if (bean.msg.equals("GET_SPLIT_VIDEO")) {
                // obj must be a VideoSplitResult for this message.
                videoResult = (VideoSplitResult) bean.obj;
                totalTimeMs = videoResult.durationMs;
                showPreview(true);
                // Reset after showPreview so a duration chosen for an earlier video is not carried
                // over; the updates then deselect every option and enable them for the new source.
                segmentDurationMs = 0;
                updateSelectionState();
                updateSaveButton();
            } else if (bean.msg.equals("FROM_VIDEO_PLAY")) {
                showPreview(false);
            }
        }
    }

    /**
     * Pausing here keeps the preview from playing while the fragment is not in the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        pausePreview();
    }


    @Override
    public void onResume() {
        super.onResume();

        // The flag is cleared before resetting, so the reset happens once per time the flag is
        // set.
        if (DateHelper.getBooleanPref(MyApp.appInstance, "FROM_VIDEO_PLAY", false)) {
            DateHelper.putBooleanPref(MyApp.appInstance, "FROM_VIDEO_PLAY", false);
            showPreview(false);
        }
    }

}
