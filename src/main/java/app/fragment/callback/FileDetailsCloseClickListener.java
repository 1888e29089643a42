/*
 * Click handler that forwards a tap to repost() on the FileDetailsDialogFragment it was built
 * with, keeping no state beyond that one fragment reference.
 */
package app.fragment.callback;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.ui.fragment.FileDetailsDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FileDetailsCloseClickListener implements View.OnClickListener {
    public final FileDetailsDialogFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FileDetailsDialogFragment fragment = this.fragment;
        int defaultType = FileDetailsDialogFragment.defaultType;
        // This throws if the constructor was given a null fragment, so the listener must be built
        // with a live fragment.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.repost();
    }

    public FileDetailsCloseClickListener(FileDetailsDialogFragment fileDetailsDialogFragment) {
        this.fragment = fileDetailsDialogFragment;
    }
}
