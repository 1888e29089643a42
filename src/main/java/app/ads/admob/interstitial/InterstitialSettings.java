/*
 * Interstitial configuration with optional primary and fallback load states and a list of activity
 * classes.
 */
package app.ads.admob.interstitial;

import android.app.Activity;

import java.util.ArrayList;

import ads.core.AdLoadState;
import ads.core2.AdConfigBase;

public class InterstitialSettings extends AdConfigBase {

    public AdLoadState primaryRequest = null;
    public AdLoadState fallbackRequest = null;

    @Override
    public long getTimeout() {
        // 3,000,000 ms is 50 minutes.
        return 3000000L;
    }

    /**
     * The reference is final, but entries can still be added or removed.
     */
    public final ArrayList<Class<? extends Activity>> excludedActivities = new ArrayList<>();
}
