/*
 * Applies a loaded video list to the video fragment on whichever thread posts it. It chooses
 * between the empty view and the list by size, then gives the list to the adapter if one exists.
 */
package app.fragment.callback;

import com.prirara.whatsapp.status.saver.download.adapter.VideoRvAdapter;
import com.prirara.whatsapp.status.saver.download.databinding.FragmentVideoBinding;
import com.prirara.whatsapp.status.saver.download.ui.fragment.VideoFragment;

import java.util.ArrayList;
import java.util.Objects;

public final class VideoListUpdateRunnable implements Runnable {
    public final VideoFragment fragment;
    public final ArrayList videoList;

    @Override // java.lang.Runnable
    public final void run() {
        VideoFragment videoFragment = this.fragment;
        ArrayList list = this.videoList;
        Objects.requireNonNull(videoFragment);
        // A non-empty list hides the empty view (8, GONE) and shows the list (0, VISIBLE); an
        // empty list does the opposite.
        if (list.size() > 0) {
            ((FragmentVideoBinding) videoFragment.binding).emptyBinding.rootView.setVisibility(8);
            ((FragmentVideoBinding) videoFragment.binding).videoList.setVisibility(0);
        } else {
            ((FragmentVideoBinding) videoFragment.binding).emptyBinding.rootView.setVisibility(0);
            ((FragmentVideoBinding) videoFragment.binding).videoList.setVisibility(8);
        }
        // The adapter is null until VideoRecyclerSetupRunnable has created it; in that case only
        // the visibility changes apply.
        VideoRvAdapter videoRvAdapter = videoFragment.adapter;
        if (videoRvAdapter != null) {
            // The adapter's list field is pointed at this list object and then fully redrawn.
            videoRvAdapter.videoList = list;
            videoRvAdapter.notifyDataSetChanged();
        }
    }

    public VideoListUpdateRunnable(VideoFragment videoFragment, ArrayList videoList) {
        this.fragment = videoFragment;
        this.videoList = videoList;
    }
}
