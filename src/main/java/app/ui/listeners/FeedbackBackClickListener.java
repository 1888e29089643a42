/*
 * Handles the feedback screen's back button by running the activity's normal back handling, so a
 * tap behaves like the system back key.
 */
package app.ui.listeners;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.ui.activity.FeedbackActivity;

public final class FeedbackBackClickListener implements View.OnClickListener {
    public final FeedbackActivity activity;

    @Override
    public final void onClick(View view) {
        FeedbackActivity feedbackActivity = this.activity;
        feedbackActivity.onBackPressed();
    }

    public FeedbackBackClickListener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }
}
