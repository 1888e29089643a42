/*
 * Forwards any click on the view it is attached to straight to the activity's downloadStatus,
 * ignoring which view was clicked.
 */
package app.download.ui.listener;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.ui.activity.web.WhatsWebActivity;

public final class DownloadClickListener implements View.OnClickListener {
    public final WhatsWebActivity activity;

    public DownloadClickListener(WhatsWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.downloadStatus();
    }
}
