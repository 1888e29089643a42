/*
 * Runnable that handles a failed split for the fragment. It closes the progress dialog if one is
 * showing, then shows a SplitFailedDialog whose answer goes to SplitFailedListener. Both steps are
 * skipped once the fragment has no activity.
 */
package app.fragment.callback;

import androidx.fragment.app.FragmentActivity;

import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.ui.dialog.SplitFailedDialog;
import com.prirara.whatsapp.status.saver.download.ui.fragment.SplitFragment;

public final class SplitFailureDialogShower implements Runnable {
    public final SplitFragment splitFragment;

    public SplitFailureDialogShower(SplitFragment splitFragment) {
        this.splitFragment = splitFragment;
    }

    @Override
    public final void run() {
        SplitFragment splitFragment = this.splitFragment;
        // The null and isShowing checks avoid dismissing a dialog that was never created or is
        // already closed.
        if (splitFragment.getActivity() != null && splitFragment.progressDialog != null && splitFragment.progressDialog.isShowing()) {
            splitFragment.progressDialog.dismiss();
        }
        if (splitFragment.getActivity() != null) {
            FragmentActivity activity = splitFragment.getActivity();
            SplitFailedListener listener = new SplitFailedListener(splitFragment);
            int dialogType = SplitFailedDialog.INITIAL_STATE;
            com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(activity);
            builder.customView(R.layout.dialog_split_failed, false);
            // Not cancelable, so back presses and taps outside the dialog do not close it.
            builder.cancelable(false);
            new SplitFailedDialog(builder, listener).show();
        }
    }
}
