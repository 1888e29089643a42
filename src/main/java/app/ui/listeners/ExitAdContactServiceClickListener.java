/*
 * Handles a tap that takes the user from the exit screen to the customer service screen, created
 * with argument 3, and then closes the exit screen.
 */
package app.ui.listeners;

import android.view.View;

import com.app.sdk.common.analytics.AnalyticsHelper;
import com.prirara.whatsapp.status.saver.download.ui.activity.CustomerServiceActivity;
import com.prirara.whatsapp.status.saver.download.ui.activity.ExitAdActivity;

public final class ExitAdContactServiceClickListener implements View.OnClickListener {
    public final ExitAdActivity activity;

    @Override
    public final void onClick(View view) {
        ExitAdActivity exitAdActivity = this.activity;
        // adEnabled is a static flag that the other exit-screen click listeners also clear. Only
        // the first tap among them logs exit_tools_click, here with the label not_know.
        if (ExitAdActivity.adEnabled) {
            ExitAdActivity.adEnabled = false;
            AnalyticsHelper.logEventWithLabel("exit_tools_click", "not_know");
        }
        exitAdActivity.startActivity(CustomerServiceActivity.createIntent(exitAdActivity, 3));
        exitAdActivity.finish();
    }

    public ExitAdContactServiceClickListener(ExitAdActivity exitAdActivity) {
        this.activity = exitAdActivity;
    }
}
