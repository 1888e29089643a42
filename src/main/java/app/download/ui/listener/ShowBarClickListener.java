/*
 * Forwards any click on its view to the activity's showBar, always passing true; the clicked view
 * itself is ignored.
 */
package app.download.ui.listener;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.ui.activity.web.WhatsWebActivity;

public final class ShowBarClickListener implements View.OnClickListener {
    public final WhatsWebActivity activity;

    public ShowBarClickListener(WhatsWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.showBar(true);
    }
}
