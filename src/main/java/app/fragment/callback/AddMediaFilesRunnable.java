/*
 * Runnable that appends a batch of MediaFile items to the media adapter of the fragment behind a
 * RecentFragment$1 callback, one addMediaFile call per file in list order.
 */
package app.fragment.callback;

import com.prirara.whatsapp.status.saver.download.bean.MediaFile;
import com.prirara.whatsapp.status.saver.download.ui.fragment.RecentFragment$1;

import java.util.ArrayList;

public final class AddMediaFilesRunnable implements Runnable {

    public final RecentFragment$1 callback;

    public final ArrayList files;

    public AddMediaFilesRunnable(RecentFragment$1 recentCallback, ArrayList arrayList) {
        this.callback = recentCallback;
        this.files = arrayList;
    }

    @Override
    public final void run() {
        RecentFragment$1 callback = this.callback;
        ArrayList files = this.files;
        // If the adapter is null, the batch is dropped and not kept for later.
        if (callback.this$0.mediaAdapter != null) {
            // The raw list is cast, so any element that is not a MediaFile throws
            // ClassCastException.
            for (MediaFile file : (ArrayList<MediaFile>) files) {
                callback.this$0.mediaAdapter.addMediaFile(file);
            }
        }
    }
}
