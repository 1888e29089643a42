package h.u.a.a.a.adload;

import ads.core.AdLoadState;
import ads.core2.AdControllerBase;

public class AdConfig extends AdControllerBase {

    public AdLoadState request = null;

    // 1 = interstitial, 2 = app open
    public int adType = 1;

    // Same cache life as the interstitial and app-open configs (ads.timeout)
    @Override
    public long getTimeout() {
        return 50 * 60 * 1000L;
    }

}
