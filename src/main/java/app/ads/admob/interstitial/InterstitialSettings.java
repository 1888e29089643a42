package app.ads.admob.interstitial;

import android.app.Activity;

import java.util.ArrayList;

import ads.core.AdLoadState;
import app.ads.admob.sdk.core.base.AdSettingsBase;

public class InterstitialSettings extends AdSettingsBase {

    public AdLoadState primaryRequest = null;
    public AdLoadState fallbackRequest = null;

    @Override
    public long getTimeout() {
        return 3000000L;
    }

    public final ArrayList<Class<? extends Activity>> excludedActivities = new ArrayList<>();
}
