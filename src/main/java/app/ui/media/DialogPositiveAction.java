package app.ui.media;

import com.prirara.whatsapp.status.saver.download.ui.view.CustomDialog;

import h.b.a.b_2;
import h.b.a.f_2;

/**
 * Positive-button callback. A null listener is allowed, and the click is then ignored.
 */
public final class DialogPositiveAction implements f_2.f_3 {
    public final CustomDialog.OnDialogActionListener listener;

    public DialogPositiveAction(CustomDialog.OnDialogActionListener onDialogActionListener) {
        this.listener = onDialogActionListener;
    }

    @Override
    public final void a(f_2 materialDialog, b_2 dialogAction) {
        CustomDialog.OnDialogActionListener onDialogActionListener = this.listener;
        if (onDialogActionListener != null) {
            onDialogActionListener.onPositive();
        }
    }
}
