/*
 * Continues the caller's flow when the update dialog closes by calling the host dialog listener's
 * toNextAction, if a listener is set. The host is cast to AppUpdateDialog without a check.
 */
package app.update;

import android.content.DialogInterface;

import com.prirara.whatsapp.status.saver.download.ui.dialog.AppUpdateDialog;

public class UpdateDismissListener implements DialogInterface.OnDismissListener {
    public final UpdateHost host;

    public UpdateDismissListener(UpdateHost host) {
        this.host = host;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        AppUpdateDialog dialog1 = (AppUpdateDialog) host;
        AppUpdateDialog.OnAppUpdateListener appUpdateListener = dialog1.listener;
        if (appUpdateListener != null) {
            appUpdateListener.toNextAction();
        }
    }
}
