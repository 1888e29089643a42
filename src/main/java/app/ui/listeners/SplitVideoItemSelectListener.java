/*
 * Reacts to a tap on a split segment. It highlights the segment in the adapter and, for a
 * non-negative position, loads that segment's path into the video view, pausing any playback
 * first.
 */
package app.ui.listeners;

import android.text.TextUtils;

import com.prirara.whatsapp.status.saver.download.adapter.VideoPlayRvAdapter;
import com.prirara.whatsapp.status.saver.download.databinding.ActivitySplitedVideoPlayBinding;
import com.prirara.whatsapp.status.saver.download.ui.activity.SplitedVideoPlayActivity;

public final class SplitVideoItemSelectListener implements VideoPlayRvAdapter.OnItemClickListener {
    public final SplitedVideoPlayActivity activity;

    @Override
    public final void onSelected(int position, String path) {
        SplitedVideoPlayActivity splitedVideoPlayActivity = this.activity;
        VideoPlayRvAdapter videoPlayRvAdapter = splitedVideoPlayActivity.videoPlayRvAdapter;
        videoPlayRvAdapter.selectedPosition = position;
        videoPlayRvAdapter.notifyDataSetChanged();
        // A negative position only updates the highlight and leaves the player and currentPath
        // unchanged.
        if (position >= 0) {
            // A new path, or no stored path yet, loads a fresh preview image and hides the video
            // view; tapping the same segment again skips both steps.
            if (TextUtils.isEmpty(splitedVideoPlayActivity.currentPath) || !splitedVideoPlayActivity.currentPath.equals(path)) {
                splitedVideoPlayActivity.loadPreviewImage(path);
                ((ActivitySplitedVideoPlayBinding) splitedVideoPlayActivity.binding).videoView.setVisibility(8);
            }
            // setVideoPath below still runs when the path is unchanged.
            splitedVideoPlayActivity.currentPath = path;
            // Pausing also shows the play icon, so the control matches the stopped state.
            if (((ActivitySplitedVideoPlayBinding) splitedVideoPlayActivity.binding).videoView.isPlaying()) {
                ((ActivitySplitedVideoPlayBinding) splitedVideoPlayActivity.binding).videoView.pause();
                ((ActivitySplitedVideoPlayBinding) splitedVideoPlayActivity.binding).ivPlay.setVisibility(0);
            }
            ((ActivitySplitedVideoPlayBinding) splitedVideoPlayActivity.binding).videoView.setVideoPath(path);
        }
    }

    public SplitVideoItemSelectListener(SplitedVideoPlayActivity splitedVideoPlayActivity) {
        this.activity = splitedVideoPlayActivity;
    }
}
