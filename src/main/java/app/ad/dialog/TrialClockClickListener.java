/*
 * Opens the watch-ad dialog of the given TrialTimeClockLayout whenever the attached view is
 * clicked. The clicked view itself is ignored, so one instance can serve any number of views.
 */
package app.ad.dialog;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.chat.TrialTimeClockLayout;

public final class TrialClockClickListener implements View.OnClickListener {
    public final TrialTimeClockLayout layout;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TrialTimeClockLayout trialTimeClockLayout = this.layout;
        trialTimeClockLayout.showWatchAdDialog();
    }

    public TrialClockClickListener(TrialTimeClockLayout trialTimeClockLayout) {
        this.layout = trialTimeClockLayout;
    }
}
