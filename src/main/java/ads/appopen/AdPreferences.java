package ads.appopen;

import ads.core.AdLoadState;

/**
 * Settings of the app-open ad: its ad unit, the name of its switch and the check that allows it.
 */
public class AdPreferences {
    public AdLoadState configKey = null;
    public String switchKey = null;
    public AppOpenShowCheck switchCallback = null;
    /**
     * Whether app-open ads are set up once the ad SDK is initialised
     */
    public boolean appOpenSetting = true;
}
