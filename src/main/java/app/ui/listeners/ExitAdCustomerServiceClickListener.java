/*
 * Handles a tap that opens the customer service screen, created with argument 3, and closes the
 * exit screen. It reaches the same place as the contact listener and differs only in its analytics
 * label.
 */
package app.ui.listeners;

import android.view.View;

import com.app.sdk.common.analytics.AnalyticsHelper;
import com.prirara.whatsapp.status.saver.download.ui.activity.CustomerServiceActivity;
import com.prirara.whatsapp.status.saver.download.ui.activity.ExitAdActivity;

public final class ExitAdCustomerServiceClickListener implements View.OnClickListener {
    public final ExitAdActivity activity;

    @Override
    public final void onClick(View view) {
        ExitAdActivity exitAdActivity = this.activity;
        // Logs not_find only if no earlier exit-screen tap has already cleared the shared static
        // adEnabled flag.
        if (ExitAdActivity.adEnabled) {
            ExitAdActivity.adEnabled = false;
            AnalyticsHelper.logEventWithLabel("exit_tools_click", "not_find");
        }
        exitAdActivity.startActivity(CustomerServiceActivity.createIntent(exitAdActivity, 3));
        exitAdActivity.finish();
    }

    public ExitAdCustomerServiceClickListener(ExitAdActivity exitAdActivity) {
        this.activity = exitAdActivity;
    }
}
