/*
 * Receives the answer from the split failure dialog. A retry request starts the split again on the
 * same fragment, and any other answer calls showPreview with false.
 */
package app.fragment.callback;

import com.prirara.whatsapp.status.saver.download.ui.dialog.SplitFailedDialog;
import com.prirara.whatsapp.status.saver.download.ui.fragment.SplitFragment;

public final class SplitFailedListener implements SplitFailedDialog.ClickListener {
    public final SplitFragment splitFragment;

    public SplitFailedListener(SplitFragment splitFragment) {
        this.splitFragment = splitFragment;
    }

    @Override
    public final void onClick(boolean retry) {
        SplitFragment splitFragment = this.splitFragment;
        if (retry) {
            splitFragment.startSplit();
        } else {
            splitFragment.showPreview(false);
        }
    }
}
