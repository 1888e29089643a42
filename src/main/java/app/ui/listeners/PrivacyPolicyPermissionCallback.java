/*
 * Finishes onboarding on the privacy policy screen once the requested permission is reported as
 * granted.
 */
package app.ui.listeners;

import com.prirara.whatsapp.status.saver.download.ui.activity.BaseActivity;
import com.prirara.whatsapp.status.saver.download.ui.activity.PrivacyPolicyActivity;

public final class PrivacyPolicyPermissionCallback implements BaseActivity.PermissionCallback {
    public final PrivacyPolicyActivity owner;

    @Override
    public final void onCallback(boolean granted, boolean otherResult) {

        // A denial does nothing and leaves the user on this screen; the second flag is never read.
        if (granted) {
            PrivacyPolicyActivity activity = this.owner;
            activity.finishOnboarding();
        }
    }

    public PrivacyPolicyPermissionCallback(PrivacyPolicyActivity activity) {
        this.owner = activity;
    }
}
