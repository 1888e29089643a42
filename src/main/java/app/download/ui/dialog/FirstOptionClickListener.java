/*
 * Click handler for the first app option: it calls selectApp on the wrapped SwitchAppDialog2 with
 * index 0 and true as the second argument.
 */
package app.download.ui.dialog;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.ui.dialog.SwitchAppDialog2;

public final class FirstOptionClickListener implements View.OnClickListener {

    public final SwitchAppDialog2 dialog;

    public FirstOptionClickListener(SwitchAppDialog2 switchAppDialog2) {
        this.dialog = switchAppDialog2;
    }

    @Override
    public final void onClick(View view) {
        SwitchAppDialog2 dialog = this.dialog;
        dialog.selectApp(0, true);
    }
}
