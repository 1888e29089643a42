/*
 * Handles the feedback screen's submit button. With some text entered, it shows a thank-you toast
 * and closes the screen.
 */
package app.ui.listeners;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.databinding.ActivityFeedbackBinding;
import com.prirara.whatsapp.status.saver.download.ui.activity.FeedbackActivity;
import app.util.ToastUtil;

public final class FeedbackSubmitClickListener implements View.OnClickListener {
    public final FeedbackActivity activity;

    @Override
    public final void onClick(View view) {
        FeedbackActivity feedbackActivity = this.activity;
        // Empty input does nothing: no toast appears and the screen stays open. Text made only of
        // spaces has a length above 0, so it passes.
        if ((String.valueOf(((ActivityFeedbackBinding) feedbackActivity.binding).et.getText()).length() > 0 ? 1 : 0) != 0) {
            ToastUtil.showFormattedToast("Thanks for your feedback", 0);
            feedbackActivity.finish();
        }
    }

    public FeedbackSubmitClickListener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }
}
