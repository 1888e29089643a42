package app.ui.listeners;

import com.prirara.whatsapp.status.saver.download.ui.activity.BaseActivity;
import com.prirara.whatsapp.status.saver.download.ui.activity.PrivacyPolicyActivity;
import com.prirara.whatsapp.status.saver.download.ui.activity.PrivacyPolicyActivity$1;

/**
 * Permission result handler for the privacy policy screen.
 */
public final class PrivacyPolicyPermissionCallback implements BaseActivity.PermissionCallback {
    public final PrivacyPolicyActivity$1 owner;

    @Override
    public final void onCallback(boolean z, boolean z2) {
        PrivacyPolicyActivity$1 of = this.owner;
        // Onboarding finishes only when everything was granted. A denial leaves the screen open,
        // and the second flag is ignored.
        if (z) {
            PrivacyPolicyActivity activity = of.this$0;
            activity.finishOnboarding();
        }
    }

    public PrivacyPolicyPermissionCallback(PrivacyPolicyActivity$1 of) {
        this.owner = of;
    }
}
