/*
 * Handles the exit screen's tap that opens the selected app through DateHelper.openSelectedApp and
 * then finishes the exit screen.
 */
package app.ui.listeners;

import android.view.View;

import com.app.sdk.common.analytics.AnalyticsHelper;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;
import com.prirara.whatsapp.status.saver.download.ui.activity.ExitAdActivity;

public final class ExitAdOpenWhatsAppClickListener implements View.OnClickListener {
    public final ExitAdActivity activity;

    @Override
    public final void onClick(View view) {
        ExitAdActivity exitAdActivity = this.activity;
        // The label go_wa is logged only if no earlier exit-screen tap has already cleared the
        // shared static adEnabled flag.
        if (ExitAdActivity.adEnabled) {
            ExitAdActivity.adEnabled = false;
            AnalyticsHelper.logEventWithLabel("exit_tools_click", "go_wa");
        }
        DateHelper.openSelectedApp(exitAdActivity);
        exitAdActivity.finish();
    }

    public ExitAdOpenWhatsAppClickListener(ExitAdActivity exitAdActivity) {
        this.activity = exitAdActivity;
    }
}
