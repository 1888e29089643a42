/*
 * Confirm handler for the app switch dialog. If the status label is not selected, it shows a
 * not-installed toast and leaves the dialog open. Otherwise it passes the dialog's selected index
 * to the callback, if one is set, and dismisses the dialog.
 */
package app.download.ui.dialog;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.ui.dialog.SwitchAppDialog;

import app.util.ToastUtil;

public final class SwitchAppConfirmClick implements View.OnClickListener {  public final SwitchAppDialog dialog;

    @Override
    public final void onClick(View view) {
        SwitchAppDialog dialog = this.dialog;
        if (!dialog.statusLabel.isSelected()) {
            ToastUtil.showToast(R.string.switch_app_not_installed, 0);
            return;
        }
        SwitchAppDialog.AddCallback callback = dialog.callback;
        if (callback != null) {
            callback.onConfirm(dialog.selectedIndex);
        }
        dialog.dismiss();
    }

    public SwitchAppConfirmClick(SwitchAppDialog dialog) {
        this.dialog = dialog;
    }}
