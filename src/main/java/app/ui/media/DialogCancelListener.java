/*
 * Maps cancelling a dialog, such as by the back key or a touch outside, to the listener's
 * onNegative callback.
 */
package app.ui.media;

import android.content.DialogInterface;

import com.prirara.whatsapp.status.saver.download.ui.view.CustomDialog;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final CustomDialog.OnDialogActionListener listener;

    public DialogCancelListener(CustomDialog.OnDialogActionListener onDialogActionListener) {
        this.listener = onDialogActionListener;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        CustomDialog.OnDialogActionListener onDialogActionListener = this.listener;
        // A null listener makes cancel a no-op.
        if (onDialogActionListener != null) {
            onDialogActionListener.onNegative();
        }
    }
}
