// Stand-in for Google's User Messaging Platform (not served), under the internal names its
// callers use: zza(context) gives the process's consent components, zzb() the ConsentInformation
// and zzc() the consent form loader. Consent is granted at once.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

public final class zzc {

    private static final zzc instance = new zzc();

    private final ConsentInformation consentInformation = new ConsentInformation() {
        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                             OnConsentInfoUpdateSuccessListener onSuccess,
                                             OnConsentInfoUpdateFailureListener onFailure) {
            new Handler(Looper.getMainLooper()).post(onSuccess::onConsentInfoUpdateSuccess);
        }

        @Override
        public boolean canRequestAds() {
            return true;
        }
    };

    private final zzbq formLoader = new zzbq();

    private zzc() {
    }

    public static zzc zza(Context context) {
        return instance;
    }

    public ConsentInformation zzb() {
        return consentInformation;
    }

    public zzbq zzc() {
        return formLoader;
    }
}
