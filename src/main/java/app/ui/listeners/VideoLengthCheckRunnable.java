/*
 * Reads a picked video's duration and logs it in an analytics bucket. Clips of 30 seconds or less
 * get a "too short" toast. Longer clips cause a GET_SPLIT_VIDEO message on the default EventBus
 * carrying the duration, title, URI and display name.
 */
package app.ui.listeners;

import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.app.sdk.common.analytics.AnalyticsHelper;
import com.prirara.whatsapp.status.saver.download.bean.MsgBean;
import com.prirara.whatsapp.status.saver.download.bean.VideoSplitResult;
import com.prirara.whatsapp.status.saver.download.ui.activity.ClipVideoActivity;

public final class VideoLengthCheckRunnable implements Runnable {
    public final ClipVideoActivity activity;
    public final Uri videoUri;
    public final String title;
    public final String displayName;

    @Override
    public final void run() {
        ClipVideoActivity clipVideoActivity = this.activity;
        Uri uri = this.videoUri;
        String title = this.title;
        String displayName = this.displayName;
        try {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
            mediaMetadataRetriever.setDataSource(clipVideoActivity, uri);
            // Key 9 is METADATA_KEY_DURATION, in milliseconds. A missing value makes parseLong
            // throw, which the outer catch absorbs, and nothing is posted.
            long durationMs = Long.parseLong(mediaMetadataRetriever.extractMetadata(9));
            if (durationMs < 30000) {
                AnalyticsHelper.logEventWithLabel("select_video_length", "30s");
            } else {
                // Buckets round up to whole minutes. For 95000 ms, 95000/60000 is 1, plus 1 gives
                // "2min"; 30000 ms gives "1min".
                AnalyticsHelper.logEventWithLabel("select_video_length", (durationMs / 60000 + 1) + "min");
            }
            // Exactly 30000 ms is logged in the 1min bucket above, yet it still counts as too
            // short here.
            if (durationMs <= 30000) {
                // Posting through runOnUiThread makes the toast show on the main thread, whichever
                // thread runs this.
                clipVideoActivity.runOnUiThread(new ClipVideoShortToastRunnable(clipVideoActivity));
            } else {
                AnalyticsHelper.logEvent("select_video");
                // A null title becomes "" in the result.
                VideoSplitResult videoSplitResult = new VideoSplitResult(durationMs, title == null ? "" : title, uri);
                videoSplitResult.displayName = displayName;
                org.greenrobot.eventbus.EventBus.getDefault().post(new MsgBean("GET_SPLIT_VIDEO", videoSplitResult));
            }
            } finally {
                // The retriever is released on every path, including when reading or posting
                // fails.
                mediaMetadataRetriever.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public VideoLengthCheckRunnable(ClipVideoActivity clipVideoActivity, Uri uri, String title, String displayName) {
        this.activity = clipVideoActivity;
        this.videoUri = uri;
        this.title = title;
        this.displayName = displayName;
    }
}
