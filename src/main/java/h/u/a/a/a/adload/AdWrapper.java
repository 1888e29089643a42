package h.u.a.a.a.adload;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Gives interstitial and app-open ads one common type. Each constructor takes a type number, 1 or
 * 2 at its call sites, plus the ad.
 */
public class AdWrapper {

    public AdWrapper(int adType, InterstitialAd value) {
        super();
    }

    public AdWrapper(int adType, AppOpenAd value) {
        super();
    }
}
