/*
 * Wraps the ad configuration that AdManager reads through getConfig. AdConfig is a mutable set of
 * settings whose defaults apply until its fields are overwritten.
 */
package ads.core;

import app.ads.admob.interstitial.InterstitialSettings;
import ads.appopen.AdPreferences;
import app.ads.flow.AdSwitch;
import app.ads.nativead.AdMetrics;
import ads.banner.AdCache;
import ads.timeout.AppOpenConfig;
import ads.timeout.InterstitialConfig;

public class ConfigHolder {
    public AdConfig config = null;

    public ConfigHolder(AdConfig response) {
        this.config = response;
    }

    public static class AdConfig {
        public final String tag = AdConfig.class.getSimpleName();
        public boolean enabled = false;
        public int dailyLimit = -1;
        /**
         * Key of the SharedPreferences entry that LoadSettingsTask reads into lastTimestamp.
         */
        public String storageKey = ByteStrings.xorDecode(new byte[]{}, new byte[]{});
        /**
         * Default kept when the stored key is absent; LoadSettingsTask replaces it with the stored
         * value.
         */
        public long lastTimestamp = 6000L;
        public long intervalMs = 60000L;
        public int retryLimit = 2;
        public h.u.a.a.a.adload.AdConfig adSchedule = null;
        public InterstitialSettings networkSettings = null;
        public AdPreferences adPreferences = null;
        public InterstitialConfig interstitialConfig = null;
        public AppOpenConfig appOpenConfig = null;
        public AdCache adCache = null;
        public AdMetrics adMetrics = null;
        public AdSwitch requestSettings = null;
        /**
         * When false, AppLifecycleObserver skips consent and SDK startup.
         */
        public boolean showAds = true;
        public String label = "";
    }
}
