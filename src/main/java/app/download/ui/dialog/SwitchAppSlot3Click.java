/*
 * Click handler that calls selectApp with the fixed index 3 on the captured switch app dialog, one
 * of ten per-slot handlers numbered 0 to 9.
 */
package app.download.ui.dialog;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.ui.dialog.SwitchAppDialog;

public final class SwitchAppSlot3Click implements View.OnClickListener {  public final SwitchAppDialog dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.selectApp(3);
    }

    public SwitchAppSlot3Click(SwitchAppDialog switchAppDialog) {
        this.dialog = switchAppDialog;
    }}
