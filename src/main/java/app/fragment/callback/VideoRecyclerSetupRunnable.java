/*
 * Sets up the video fragment's grid once the fragment is attached. It creates a two-column
 * GridLayoutManager and a VideoRvAdapter with no list yet, wires VideoItemClickListener as its
 * item listener, and attaches the manager, adapter and a spacing decoration to the list view.
 */
package app.fragment.callback;

import androidx.recyclerview.widget.GridLayoutManager;

import com.prirara.whatsapp.status.saver.download.adapter.VideoRvAdapter;
import com.prirara.whatsapp.status.saver.download.databinding.FragmentVideoBinding;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;
import com.prirara.whatsapp.status.saver.download.ui.fragment.VideoFragment;
import com.prirara.whatsapp.status.saver.download.ui.view.VideoRvItemDecoration;

public final class VideoRecyclerSetupRunnable implements Runnable {
    public final VideoFragment fragment;

    @Override // java.lang.Runnable
    public final void run() {
        VideoFragment fragment = this.fragment;
        // If the fragment is not added or has no activity, it returns without creating the
        // adapter, so later list updates only toggle visibility.
        if (!fragment.isAdded() || fragment.getActivity() == null) {
            return;
        }
        // The grid uses 2 columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(fragment.getActivity(), 2);
        // The adapter starts with a null list; VideoListUpdateRunnable assigns its list and
        // redraws it later.
        fragment.adapter = new VideoRvAdapter(fragment.getActivity(), null);
        // The decoration's spacings are given in dp (16, 8, 12, 8, 12) and converted to pixels via
        // dpToPxContext using the fragment's activity.
        fragment.adapter.listener = new VideoItemClickListener(fragment);
        ((FragmentVideoBinding) fragment.binding).videoList.setLayoutManager(gridLayoutManager);
        ((FragmentVideoBinding) fragment.binding).videoList.setAdapter(fragment.adapter);
        ((FragmentVideoBinding) fragment.binding).videoList.addItemDecoration(new VideoRvItemDecoration(true, DateHelper.dpToPxContext(fragment.getActivity(), 16.0f), DateHelper.dpToPxContext(fragment.getActivity(), 8.0f), DateHelper.dpToPxContext(fragment.getActivity(), 12.0f), DateHelper.dpToPxContext(fragment.getActivity(), 8.0f), DateHelper.dpToPxContext(fragment.getActivity(), 12.0f)));
    }

    public VideoRecyclerSetupRunnable(VideoFragment videoFragment) {
        this.fragment = videoFragment;
    }
}
