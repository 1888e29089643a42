/*
 * Handles the negative button of a SwitchAppDialog2. It dismisses the dialog first, then tells the
 * dialog's listener through onNegativeClick.
 */
package app.download.ui.dialog;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.ui.dialog.SwitchAppDialog2;

public final class NegativeClickListener implements View.OnClickListener {

    public final SwitchAppDialog2 dialog;

    public NegativeClickListener(SwitchAppDialog2 switchAppDialog2) {
        this.dialog = switchAppDialog2;
    }

    @Override
    public final void onClick(View view) {
        SwitchAppDialog2 dialog = this.dialog;
        dialog.dismiss();
        DialogClickListener listener = dialog.listener;
        // The listener is optional; when it is not set, the click only closes the dialog.
        if (listener != null) {
            listener.onNegativeClick();
        }
    }
}
