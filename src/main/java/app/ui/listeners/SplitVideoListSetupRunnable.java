/*
 * Sets up the horizontal strip of split video segments. It builds an adapter over the split
 * result's segment list, attaches SplitVideoItemSelectListener for taps, adds spacing decoration,
 * and highlights the first segment.
 */
package app.ui.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.prirara.whatsapp.status.saver.download.adapter.VideoPlayRvAdapter;
import com.prirara.whatsapp.status.saver.download.databinding.ActivitySplitedVideoPlayBinding;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;
import com.prirara.whatsapp.status.saver.download.ui.activity.SplitedVideoPlayActivity;
import com.prirara.whatsapp.status.saver.download.ui.view.VideoRvItemDecoration;

public final class SplitVideoListSetupRunnable implements Runnable {
    public final SplitedVideoPlayActivity activity;

    @Override
    public final void run() {
        SplitedVideoPlayActivity splitedVideoPlayActivity = this.activity;
        VideoPlayRvAdapter videoPlayRvAdapter = new VideoPlayRvAdapter(splitedVideoPlayActivity, splitedVideoPlayActivity.splitVideoBean.segmentList);
        // This is stored on the activity before wiring, because both setAdapter below and
        // SplitVideoItemSelectListener read the adapter from that field.
        splitedVideoPlayActivity.videoPlayRvAdapter = videoPlayRvAdapter;
        videoPlayRvAdapter.onItemClickListener = new SplitVideoItemSelectListener(splitedVideoPlayActivity);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(splitedVideoPlayActivity);
        // 0 is LinearLayoutManager.HORIZONTAL, so segments are laid out side by side.
        linearLayoutManager.setOrientation(0);
        ((ActivitySplitedVideoPlayBinding) splitedVideoPlayActivity.binding).rvVideos.setLayoutManager(linearLayoutManager);
        ((ActivitySplitedVideoPlayBinding) splitedVideoPlayActivity.binding).rvVideos.setAdapter(splitedVideoPlayActivity.videoPlayRvAdapter);
        // One 1 dp pixel value is computed once and reused for the last four decoration arguments;
        // the value before them is 0 dp.
        float spacing;
        ((ActivitySplitedVideoPlayBinding) splitedVideoPlayActivity.binding).rvVideos.addItemDecoration(new VideoRvItemDecoration(false, DateHelper.dpToPxContext(splitedVideoPlayActivity, 0.0f), spacing = DateHelper.dpToPxContext(splitedVideoPlayActivity, 1.0f), spacing, spacing, spacing));
        VideoPlayRvAdapter adapter = splitedVideoPlayActivity.videoPlayRvAdapter;
        // Setting selectedPosition directly only redraws the highlight. It does not go through
        // SplitVideoItemSelectListener, so no preview or video path is loaded here, and position 0
        // is set even when the list is empty.
        adapter.selectedPosition = 0;
        adapter.notifyDataSetChanged();
    }

    public SplitVideoListSetupRunnable(SplitedVideoPlayActivity splitedVideoPlayActivity) {
        this.activity = splitedVideoPlayActivity;
    }
}
