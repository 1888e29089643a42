/*
 * Click handler that forwards each click on its view to the details fragment's startPlaybackOnView
 * and holds no state besides that fragment.
 */
package app.fragment.callback;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.prirara.whatsapp.status.saver.download.ui.fragment.FileDetailsDialogFragment;

public final class FileDetailsCloseListener implements View.OnClickListener {
    public final FileDetailsDialogFragment fileDetailsFragment;

    public FileDetailsCloseListener(FileDetailsDialogFragment fileDetailsDialogFragment) {
        this.fileDetailsFragment = fileDetailsDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        FileDetailsDialogFragment fileDetailsFragment = this.fileDetailsFragment;
        int defaultType = FileDetailsDialogFragment.defaultType;
        Intrinsics.checkNotNullParameter(fileDetailsFragment, "this$0");
        // There is no fast-click filter here, unlike the download and share handlers, so each
        // repeated tap reaches the fragment.
        fileDetailsFragment.startPlaybackOnView();
    }
}
