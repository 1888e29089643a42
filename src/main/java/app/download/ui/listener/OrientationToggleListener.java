/*
 * Flips the requested screen orientation on each click: portrait becomes landscape, and any other
 * current orientation, including landscape or undefined, becomes portrait.
 */
package app.download.ui.listener;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;

import com.prirara.whatsapp.status.saver.download.ui.activity.web.WhatsWebActivity;

public final class OrientationToggleListener implements View.OnClickListener {
    public final WhatsWebActivity activity;

    public OrientationToggleListener(WhatsWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Requesting a fixed orientation holds it until changed again, so device rotation no
            // longer drives the layout afterward.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
