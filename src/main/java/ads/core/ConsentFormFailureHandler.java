/*
 * Consent-form dismissal callback that starts ads through AdManager.initAds and ignores the
 * FormError. ConsentSuccessHandler also calls it directly with null when consent already allows
 * ads, so both paths meet here.
 */
package ads.core;

import android.app.Activity;

import app.ads.flow.AdInitListener;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentFormFailureHandler implements ConsentForm.OnConsentFormDismissedListener {
    public final AdManager adManager;
    public final Activity activity;
    public final AdInitListener callback;

    @Override
    public final void onConsentFormDismissed(FormError e) {
        AdManager adManager = this.adManager;
        Activity activity = this.activity;
        AdInitListener callback = this.callback;
        adManager.initAds(activity, adManager.application, callback);
    }

    public ConsentFormFailureHandler(AdManager adManager, Activity activity, AdInitListener callback) {
        this.adManager = adManager;
        this.activity = activity;
        this.callback = callback;
    }
}
