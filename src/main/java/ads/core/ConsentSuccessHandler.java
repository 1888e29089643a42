/*
 * Consent-info success callback that decides whether a form step is needed before ads start. If
 * the ConsentInformation from zzc already allows ad requests, it calls the dismissal handler at
 * once. Otherwise it calls zzb on the zzbq from zzc, passing a zzbg built from the activity and
 * the handler, plus the handler's onConsentFormDismissed. Either way, AdManager.initAds runs
 * through ConsentFormFailureHandler.
 */
package ads.core;

import android.app.Activity;

import app.ads.flow.AdInitListener;

import com.google.android.gms.internal.consent_sdk.zzbg;
import com.google.android.gms.internal.consent_sdk.zzbq;
import com.google.android.gms.internal.consent_sdk.zzc;
import com.google.android.gms.internal.consent_sdk.zzct;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;

import java.util.Objects;

public final class ConsentSuccessHandler implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final AdManager adManager;
    public final Activity activity;
    public final AdInitListener callback;

    @Override
    public final void onConsentInfoUpdateSuccess() {
        AdManager adManager = this.adManager;
        Activity activity = this.activity;
        AdInitListener callback = this.callback;
        Objects.requireNonNull(adManager);
        ConsentFormFailureHandler formFailureHandler = new ConsentFormFailureHandler(adManager, activity, callback);
        ConsentForm.OnConsentFormDismissedListener formCallback = formFailureHandler;
        if (zzc.zza(activity).zzb().canRequestAds()) {
            // null means no form error; the handler does not read it.
            formFailureHandler.onConsentFormDismissed(null);
        } else {
            zzbq consentForm = zzc.zza(activity).zzc();
            zzct.zza();
            consentForm.zzb(new zzbg(activity, formFailureHandler), formCallback::onConsentFormDismissed);
        }
    }

    public ConsentSuccessHandler(AdManager adManager, Activity activity, AdInitListener callback) {
        this.adManager = adManager;
        this.activity = activity;
        this.callback = callback;
    }
}
