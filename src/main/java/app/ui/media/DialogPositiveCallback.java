package app.ui.media;

import com.prirara.whatsapp.status.saver.download.ui.view.CustomDialog;

import h.b.a.b_2;
import h.b.a.f_2;

/**
 * Positive-button callback. The listener must be non-null because it is called without a check.
 */
public final class DialogPositiveCallback implements f_2.f_3 {
    public final CustomDialog.OnDialogActionListener listener;

    public DialogPositiveCallback(CustomDialog.OnDialogActionListener onDialogActionListener) {
        this.listener = onDialogActionListener;
    }

    @Override
    public final void a(f_2 materialDialog, b_2 dialogAction) {
        this.listener.onPositive();
    }
}
