/*
 * Forwards a MaterialDialog button press to the listener's onPositive, ignoring which dialog and
 * action fired.
 */
package app.ui.media;

import com.prirara.whatsapp.status.saver.download.ui.view.CustomDialog;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public final class DialogPositiveDirect implements MaterialDialog.SingleButtonCallback {
    public final CustomDialog.OnDialogActionListener listener;

    public DialogPositiveDirect(CustomDialog.OnDialogActionListener onDialogActionListener) {
        this.listener = onDialogActionListener;
    }

    @Override
    public final void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        // The listener is called unchecked, so constructing with null leads to
        // NullPointerException on the press.
        this.listener.onPositive();
    }
}
