/*
 * A shared, stateless long-click handler that shows the recovery function dialog on the current
 * top activity, passing null as the second argument.
 */
package app.ui.media;

import android.app.Activity;
import android.view.View;

import com.prirara.whatsapp.status.saver.download.ui.dialog.NewRecoveryFunctionDialog;
import com.prirara.whatsapp.status.saver.download.ui.view.HomeToolBar;

import app.ui.activities.ActivityStack;

public final class RecoveryDialogLongClickListener implements View.OnLongClickListener {
    /**
     * One instance serves every view because the handler keeps no per-view state.
     */
    public static final RecoveryDialogLongClickListener INSTANCE = new RecoveryDialogLongClickListener();

    @Override
    public final boolean onLongClick(View view) {
        int mode = HomeToolBar.MODE_NORMAL;
        Activity topActivity = ActivityStack.getTopActivity();
        // With no top activity the dialog is skipped, but the press is still reported as handled.
        if (topActivity != null) {
            NewRecoveryFunctionDialog.Companion.showDialog(topActivity, null);
        }
        return true;
    }
}
