/*
 * Cleans up a loading dialog when it is dismissed: pending handler work is dropped, the running
 * animation is stopped and released, and the dialog's loading callback, if one is set, is told
 * about the dismissal.
 */
package app.download.ui.dialog;

import android.animation.ObjectAnimator;
import android.content.DialogInterface;

import com.prirara.whatsapp.status.saver.download.ui.dialog.AdLoadingDialog2;

public final class AdLoadingDismissListener implements DialogInterface.OnDismissListener {  public final AdLoadingDialog2 dialog;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        AdLoadingDialog2 dialog = this.dialog;
        b.m0.c.l.f(dialog, "this$0");
        // Passing null clears every pending callback and message on this handler, so a delayed
        // task posted for the dialog cannot run after it has closed.
        dialog.handler.removeCallbacksAndMessages((Object) null);
        ObjectAnimator objectAnimator = dialog.animator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        dialog.animator = null;
        AdLoadingDialog2.OnLoadingCallBack onLoadingCallBack = dialog.loadingCallBack;
        if (onLoadingCallBack != null) {
            onLoadingCallBack.onDismiss();
        }
    }

    public AdLoadingDismissListener(AdLoadingDialog2 dialog) {
        this.dialog = dialog;
    }}
