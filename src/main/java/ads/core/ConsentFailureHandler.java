/*
 * Consent-info failure callback that still starts ads through AdManager.initAds, using the
 * activity and callback captured at request time. A failed update therefore does not block
 * startup; the FormError is ignored.
 */
package ads.core;

import android.app.Activity;

import app.ads.flow.AdInitListener;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class ConsentFailureHandler implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final AdManager adManager;
    public final Activity activity;
    public final AdInitListener callback;

    @Override
    public final void onConsentInfoUpdateFailure(FormError error) {
        adManager.initAds(activity, adManager.application, callback);
    }

    public ConsentFailureHandler(AdManager adManager, Activity activity, AdInitListener callback) {
        this.adManager = adManager;
        this.activity = activity;
        this.callback = callback;
    }
}
