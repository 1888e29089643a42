/*
 * Sizes the bottom spacer of the fullscreen viewer to fit the navigation bar whenever ScreenUtils
 * reports the bar's state, as long as the viewer's controls are showing. When the bar is shown,
 * the spacer takes the bar's height. When it is hidden, Samsung devices keep a 12 dp spacer and
 * other devices set it to View.GONE. On devices that DateHelper.matchesManufacturer accepts, it
 * also registers the activity's navBarObserver on the global navigationbar_is_min setting.
 */
package app.ui.listeners;

import android.os.Build;
import android.provider.Settings;
import android.view.ViewGroup;

import com.prirara.whatsapp.status.saver.download.databinding.ActivityFullscreenBinding;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;
import com.prirara.whatsapp.status.saver.download.ui.activity.FullscreenActivity;
import com.prirara.whatsapp.status.saver.download.util.ScreenUtils;

public final class FullscreenNavigationListener implements ScreenUtils.OnNavigationStateListener {
    public final FullscreenActivity activity;

    @Override
    public final void onNavigationState(boolean shown, int height) {
        FullscreenActivity fullscreenActivity = this.activity;
        // While the UI is hidden, neither the spacer nor the observer is touched.
        if (!fullscreenActivity.uiHidden) {
            if (shown) {
                ViewGroup.LayoutParams layoutParams = ((ActivityFullscreenBinding) fullscreenActivity.binding).navBarSpacer.getLayoutParams();
                // The height argument is not used here; the bar height is read again from
                // DateHelper.
                layoutParams.height = DateHelper.getNavigationBarHeight(fullscreenActivity);
                ((ActivityFullscreenBinding) fullscreenActivity.binding).navBarSpacer.setLayoutParams(layoutParams);
                ((ActivityFullscreenBinding) fullscreenActivity.binding).navBarSpacer.setVisibility(0);
            } else if (Build.MANUFACTURER.toLowerCase().contains("samsung")) {
                // The manufacturer check lowercases first, so "SAMSUNG" and "samsung" both match.
                ViewGroup.LayoutParams layoutParams = ((ActivityFullscreenBinding) fullscreenActivity.binding).navBarSpacer.getLayoutParams();
                layoutParams.height = DateHelper.dpToPxContext(fullscreenActivity, 12.0f);
                ((ActivityFullscreenBinding) fullscreenActivity.binding).navBarSpacer.setLayoutParams(layoutParams);
                ((ActivityFullscreenBinding) fullscreenActivity.binding).navBarSpacer.setVisibility(0);
            } else {
                ((ActivityFullscreenBinding) fullscreenActivity.binding).navBarSpacer.setVisibility(8);
            }
            if (DateHelper.matchesManufacturer()) {
                // Passing true also reports changes to descendant URIs; this registration runs
                // again on every callback that reaches it.
                fullscreenActivity.getContentResolver().registerContentObserver(Settings.Global.getUriFor("navigationbar_is_min"), true, fullscreenActivity.navBarObserver);
            }
            ((ActivityFullscreenBinding) fullscreenActivity.binding).navBarSpacer.getVisibility();
        }
    }

    public FullscreenNavigationListener(FullscreenActivity fullscreenActivity) {
        this.activity = fullscreenActivity;
    }
}
