/*
 * Opens the privacy policy through DateHelper whenever the privacy policy screen's dialog reports
 * an action.
 */
package app.ui.listeners;

import com.prirara.whatsapp.status.saver.download.ui.activity.PrivacyPolicyActivity;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;

import dialogs.DialogActionCallback;
import dialogs.DialogView;

public final class PrivacyPolicyDialogCallback implements DialogActionCallback {
    public final PrivacyPolicyActivity activity;

    @Override
    public final void onDialogAction(CharSequence text, DialogView dialogView, Object data) {
        PrivacyPolicyActivity privacyPolicyActivity = this.activity;
        // The text, dialog view and data passed in are all ignored, so every action leads to the
        // same call.
        DateHelper.openPrivacyPolicy(privacyPolicyActivity);
    }

    public PrivacyPolicyDialogCallback(PrivacyPolicyActivity privacyPolicyActivity) {
        this.activity = privacyPolicyActivity;
    }
}
