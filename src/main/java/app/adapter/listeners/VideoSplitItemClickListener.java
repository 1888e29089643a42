/*
 * Passes a click on a split-video row to the adapter's listener as onSelected, with the position
 * and SplitVideoBean captured when this object was built. The listener is read at click time, and
 * if it is null the click is ignored. Unlike the video play click listener, this one keeps no
 * selection state on the adapter.
 */
package app.adapter.listeners;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.adapter.VideoRvAdapter;

public final class VideoSplitItemClickListener implements View.OnClickListener {
    public final com.prirara.whatsapp.status.saver.download.adapter.VideoRvAdapter adapter;
    public final int position;
    public final com.prirara.whatsapp.status.saver.download.bean.SplitVideoBean video;

    public VideoSplitItemClickListener(com.prirara.whatsapp.status.saver.download.adapter.VideoRvAdapter videoRvAdapter, int position, com.prirara.whatsapp.status.saver.download.bean.SplitVideoBean splitVideoBean) {
        this.adapter = videoRvAdapter;
        this.position = position;
        this.video = splitVideoBean;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VideoRvAdapter.OnItemClickListener listener = adapter.listener;
        if (listener != null) {
            listener.onSelected(position, video);
        }
    }
}
