/*
 * Forwards a MaterialDialog button press to the listener's onPositive, ignoring which dialog and
 * action fired.
 */
package app.ui.media;

import com.prirara.whatsapp.status.saver.download.ui.view.CustomDialog;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public final class DialogPositiveAction implements MaterialDialog.SingleButtonCallback {
    public final CustomDialog.OnDialogActionListener listener;

    public DialogPositiveAction(CustomDialog.OnDialogActionListener onDialogActionListener) {
        this.listener = onDialogActionListener;
    }

    @Override
    public final void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        CustomDialog.OnDialogActionListener onDialogActionListener = this.listener;
        // A null listener makes the press a no-op rather than throwing, unlike the unchecked
        // positive callbacks.
        if (onDialogActionListener != null) {
            onDialogActionListener.onPositive();
        }
    }
}
