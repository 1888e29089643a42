/*
 * Toggles which video row is selected in the adapter and reports the new selection together with
 * the row's path to the adapter's listener. The selection is a single position on the adapter,
 * with -1 meaning none. Clicking another row replaces the current selection.
 */
package app.adapter.listeners;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.adapter.VideoPlayRvAdapter;

public final class VideoPlayItemClickListener implements View.OnClickListener {
    public final com.prirara.whatsapp.status.saver.download.adapter.VideoPlayRvAdapter adapter;
    public final int position;
    public final String path;

    public VideoPlayItemClickListener(com.prirara.whatsapp.status.saver.download.adapter.VideoPlayRvAdapter videoPlayRvAdapter, int position, String path) {
        this.adapter = videoPlayRvAdapter;
        this.position = position;
        this.path = path;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VideoPlayRvAdapter.OnItemClickListener listener = adapter.onItemClickListener;
        // With no listener registered, the click changes nothing, not even the stored selection.
        if (listener != null) {
            // Clicking the selected item again clears the selection.
            if (adapter.selectedPosition != position) {
                adapter.selectedPosition = position;
            } else {
                adapter.selectedPosition = -1;
            }
            // Reports the value just stored. For example, if selectedPosition is 3, clicking row 3
            // sends -1 and clicking row 5 sends 5. The path is sent in both cases.
            listener.onSelected(adapter.selectedPosition, path);
        }
    }
}
