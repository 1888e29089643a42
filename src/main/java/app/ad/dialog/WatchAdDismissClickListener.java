/*
 * Closes a WatchAdDialog on click, first notifying the dialog's callback through onDismiss if one
 * is set. Unlike the other dialog buttons, it logs no analytics event.
 */
package app.ad.dialog;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.chat.WatchAdDialog;

public final class WatchAdDismissClickListener implements View.OnClickListener {
    public final WatchAdDialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WatchAdDialog watchAdDialog = this.dialog;
        PremiumDialogListener listener = watchAdDialog.getAdWatchCallback();
        if (listener != null) {
            listener.onDismiss();
        }
        // Dismissal runs whether or not a callback exists.
        watchAdDialog.dismiss();
    }

    public WatchAdDismissClickListener(WatchAdDialog watchAdDialog) {
        this.dialog = watchAdDialog;
    }
}
