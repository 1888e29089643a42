/*
 * Handles taps on the split-video grid. A non-null bean is passed to SplitedVideoPlayActivity
 * under the "SplitVideoBean" extra, started for a result with request code 77; a null bean is
 * ignored.
 */
package app.fragment.callback;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import com.prirara.whatsapp.status.saver.download.adapter.VideoRvAdapter;
import com.prirara.whatsapp.status.saver.download.bean.SplitVideoBean;
import com.prirara.whatsapp.status.saver.download.ui.activity.SplitedVideoPlayActivity;
import com.prirara.whatsapp.status.saver.download.ui.fragment.VideoFragment;

import java.util.Objects;

public final class VideoItemClickListener implements VideoRvAdapter.OnItemClickListener {
    public final VideoFragment fragment;

    @Override // com.prirara.whatsapp.status.saver.download.adapter.VideoRvAdapter.OnItemClickListener
    public final void onSelected(int i, SplitVideoBean splitVideoBean) {
        VideoFragment videoFragment = this.fragment;
        // A listener built with a null fragment fails here with NullPointerException before
        // anything else runs.
        Objects.requireNonNull(videoFragment);
        // The position argument is unused; only the bean decides whether a screen opens.
        if (splitVideoBean != null) {
            ComponentActivity activity = videoFragment.getActivity();
            Intent intent = new Intent(activity, SplitedVideoPlayActivity.class);
            intent.putExtra("SplitVideoBean", splitVideoBean);
            // Request code 77 is shared with SplitResultRunnable, so results from both routes come
            // back under the same code.
            activity.startActivityForResult(intent, 77);
        }
    }

    public VideoItemClickListener(VideoFragment videoFragment) {
        this.fragment = videoFragment;
    }
}
