/*
 * Click handler that closes the file details dialog by calling showExitAdThenClose() on the
 * fragment it was built with.
 */
package app.fragment.callback;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.ui.fragment.FileDetailsDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FileDetailsDismissClickListener implements View.OnClickListener {
    public final FileDetailsDialogFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FileDetailsDialogFragment fragment = this.fragment;
        int defaultType = FileDetailsDialogFragment.defaultType;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Closing goes through this fragment method rather than a direct dismiss, so any exit ad
        // step runs first.
        fragment.showExitAdThenClose();
    }

    public FileDetailsDismissClickListener(FileDetailsDialogFragment fileDetailsDialogFragment) {
        this.fragment = fileDetailsDialogFragment;
    }
}
