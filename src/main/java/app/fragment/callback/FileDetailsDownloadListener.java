/*
 * Handles the download button in the file details dialog and ignores clicks that
 * DateHelper.isFastClick reports as too quick. In normal mode it pauses playback and reports the
 * current file to the operation callback with its earlier downloaded flag. It then marks the file
 * downloaded in the fragment's list and lets the fragment close if nothing is left. In
 * status-panel mode it only calls repost.
 */
package app.fragment.callback;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.prirara.whatsapp.status.saver.download.bean.DisplayMediaFile;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;
import com.prirara.whatsapp.status.saver.download.ui.fragment.FileDetailsDialogFragment;

public final class FileDetailsDownloadListener implements View.OnClickListener {
    public final FileDetailsDialogFragment fileDetailsFragment;
    public FileDetailsDownloadListener(FileDetailsDialogFragment fileDetailsDialogFragment) {
        this.fileDetailsFragment = fileDetailsDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        FileDetailsDialogFragment fileDetailsFragment = this.fileDetailsFragment;
        int defaultType = FileDetailsDialogFragment.defaultType;
        Intrinsics.checkNotNullParameter(fileDetailsFragment, "this$0");
        if (!DateHelper.isFastClick()) {
            if (!fileDetailsFragment.useStatusPanel) {
                fileDetailsFragment.pausePlayback();
                Object item = fileDetailsFragment.files.get(fileDetailsFragment.position);
                Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                DisplayMediaFile displayMediaFile = (DisplayMediaFile) item;
                MediaActionListener mediaActionListener = fileDetailsFragment.operationCallback;
                // The callback may be absent; the file is still marked downloaded below.
                if (mediaActionListener != null) {
                    // isDownloaded is read before setDownloaded(true), so the callback can tell a
                    // first download from a repeat one.
                    mediaActionListener.onDownload(fileDetailsFragment.position, displayMediaFile, displayMediaFile.isDownloaded());
                }
                displayMediaFile.setDownloaded(true);
                // The updated item is stored back at the same position before dismissIfEmpty
                // inspects the fragment's state.
                fileDetailsFragment.files.set(fileDetailsFragment.position, displayMediaFile);
                fileDetailsFragment.dismissIfEmpty();
                return;
            }
            fileDetailsFragment.repost();
        }
    }
}
