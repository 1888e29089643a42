/*
 * Runnable that closes the loading dialog when run and then reports onExceed to the dialog's
 * loading callback, if one is set.
 */
package app.download.ui.dialog;

import com.prirara.whatsapp.status.saver.download.ui.dialog.AdLoadingDialog2;

public final class AdLoadingDismissTask implements Runnable {  public final AdLoadingDialog2 dialog;

    @Override
    public final void run() {
        AdLoadingDialog2 dialog = this.dialog;
        b.m0.c.l.f(dialog, "this$0");
        // Dismiss comes before onExceed, so the callback runs with the dialog already closing.
        dialog.dismiss();
        AdLoadingDialog2.OnLoadingCallBack onLoadingCallBack = dialog.loadingCallBack;
        if (onLoadingCallBack != null) {
            onLoadingCallBack.onExceed();
        }
    }

    public AdLoadingDismissTask(AdLoadingDialog2 dialog) {
        this.dialog = dialog;
    }}
