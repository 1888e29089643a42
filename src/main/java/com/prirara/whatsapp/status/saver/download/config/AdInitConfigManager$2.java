package com.prirara.whatsapp.status.saver.download.config;

import android.app.Activity;

import app.settings.core.SettingsHelper;
import app.config.flags.ConfigFlags;
import ads.appopen.AppOpenShowCheck;

/**
 * Gate for app-open ads: both conditions must hold for the ad to show.
 */
public class AdInitConfigManager$2 implements AppOpenShowCheck {
    @Override // ads.appopen.AppOpenShowCheck
    public boolean canShowAppOpenAd(Activity activity) {
        // Ad-free status wins over the remote flag, so an ad-free user never sees an app-open ad
        // even when the flag is on.
        if (SettingsHelper.getInstance().isAdFree()) {
            return false;
        }
        // With ads allowed, the shared flag alone decides; it is read at call time.
        return ConfigFlags.enabled;
    }
}
