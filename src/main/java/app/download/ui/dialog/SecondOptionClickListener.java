/*
 * Click handler for the second app option: it calls selectApp on the wrapped SwitchAppDialog2 with
 * index 1 and true as the second argument.
 */
package app.download.ui.dialog;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.ui.dialog.SwitchAppDialog2;

public final class SecondOptionClickListener implements View.OnClickListener {

    public final SwitchAppDialog2 dialog;

    public SecondOptionClickListener(SwitchAppDialog2 switchAppDialog2) {
        this.dialog = switchAppDialog2;
    }

    @Override
    public final void onClick(View view) {
        SwitchAppDialog2 dialog = this.dialog;
        dialog.selectApp(1, true);
    }
}
