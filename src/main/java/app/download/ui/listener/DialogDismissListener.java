/*
 * When the dialog closes, clears the activity's mDownloading flag and re-enables its soft keyboard
 * helper by setting enabled to true.
 */
package app.download.ui.listener;

import android.content.DialogInterface;

import app.notification.tray.SoftKeyboardHelper;
import com.prirara.whatsapp.status.saver.download.ui.activity.web.WhatsWebActivity;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final WhatsWebActivity activity;

    public DialogDismissListener(WhatsWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // This runs on every dismissal, whether by button, back key or outside touch.
        activity.mDownloading = false;
        SoftKeyboardHelper keyboardHelper = activity.mSoftHideKeyBoardUtil;
        keyboardHelper.enabled = true;
    }
}
