/*
 * Handles the premium choice in a WatchAdDialog: it logs the add-time choice as premium, tells the
 * dialog's callback if one is set, then closes the dialog.
 */
package app.ad.dialog;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.chat.WatchAdDialog;

import com.app.sdk.common.analytics.AnalyticsHelper;

public final class PremiumClickListener implements View.OnClickListener {
    public final WatchAdDialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WatchAdDialog watchAdDialog = this.dialog;
        AnalyticsHelper.logEventWithLabel("add_time_way", "premium");
        PremiumDialogListener listener = watchAdDialog.getAdWatchCallback();
        // The callback is optional; without it the event is still logged and the dialog is still
        // dismissed.
        if (listener != null) {
            listener.onClickPremium();
        }
        // Dismissal comes after the callback, so the callback runs while the dialog is still
        // showing.
        watchAdDialog.dismiss();
    }

    public PremiumClickListener(WatchAdDialog watchAdDialog) {
        this.dialog = watchAdDialog;
    }
}
