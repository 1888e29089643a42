/*
 * Forwards each click to the activity's enable method, always passing true, so clicking never
 * disables; the clicked view is ignored.
 */
package app.download.ui.listener;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.ui.activity.web.WhatsWebActivity;

public final class EnableClickListener implements View.OnClickListener {
    public final WhatsWebActivity activity;

    public EnableClickListener(WhatsWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.enable(true);
    }
}
