/*
 * Dismisses the held dialog on the back key unless DateHelper.isFastClick reports a rapid repeat;
 * other keys pass through unhandled.
 */
package app.download.ui.listener;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;

public final class BackKeyDismissListener implements DialogInterface.OnKeyListener {

    public final Dialog dialog;

    public BackKeyDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        keyEvent.getRepeatCount();
        if (keyCode == KeyEvent.KEYCODE_BACK && !DateHelper.isFastClick()) {
            dialog.dismiss();
            // Returning true consumes the event, so the dialog's default back handling does not
            // also run.
            return true;
        }
        return false;
    }
}
