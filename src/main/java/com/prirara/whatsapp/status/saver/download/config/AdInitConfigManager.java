/*
 * Supplies three ad-setup callbacks: a global ad switch and an app-open check, which are both off
 * whenever SettingsHelper reports ad-free, and an init listener whose completion hook does
 * nothing.
 */
package com.prirara.whatsapp.status.saver.download.config;

import android.app.Activity;

import androidx.annotation.Nullable;

import app.settings.SettingsHelper;
import app.config.flags.ConfigFlags;
import app.ads.flow.AdInitListener;
import app.ads.flow.AdSwitch;
import ads.appopen.AppOpenShowCheck;
import ads.core.InitResult;

/**
 * The ad switches that MyApp hands to the ad configuration.
 */
public class AdInitConfigManager {

    public static class BidderAdRequests implements AdSwitch {
        @Override // app.ads.flow.AdSwitch
        public boolean isAllAdEnable() {
            return !SettingsHelper.getInstance().isAdFree();
        }
    }

    public static class OpenAdSwitchCallback implements AppOpenShowCheck {
        @Override // ads.appopen.AppOpenShowCheck
        public boolean canShowAppOpenAd(Activity activity) {
            if (SettingsHelper.getInstance().isAdFree()) {
                return false;
            }
            // Only users who are not ad-free reach this line, so ConfigFlags.enabled alone
            // decides, and the activity argument is never read.
            return ConfigFlags.enabled;
        }
    }

    public static class SetAdJugeKey implements AdInitListener {
        public void onInitComplete(@Nullable InitResult initResult) {
        }
    }
}
