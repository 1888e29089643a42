package com.prirara.whatsapp.status.saver.download.config;

import app.settings.core.SettingsHelper;
import app.ads.flow.AdSwitch;

/**
 * Ad switch for the whole ad flow: every ad is on unless the user holds ad-free status, which
 * turns all of them off.
 */
public class AdInitConfigManager$1 implements AdSwitch {
    @Override // app.ads.flow.AdSwitch
    public boolean isAllAdEnable() {
        // Read on each call, so a change to ad-free status applies without rebuilding this switch.
        return !SettingsHelper.getInstance().isAdFree();
    }
}
