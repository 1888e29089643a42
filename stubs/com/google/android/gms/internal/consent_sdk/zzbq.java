// Stand-in for Google's User Messaging Platform (not served), under its internal name: loads the
// consent form and shows it. With consent granted at once, the form is dismissed with no error.
package com.google.android.gms.internal.consent_sdk;

import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentForm;

public final class zzbq {

    zzbq() {
    }

    /**
     * onLoaded shows the form; onLoadFailure would be told of a form that failed to load, which
     * never happens here.
     */
    public void zzb(zzbg onLoaded, ConsentForm.OnConsentFormDismissedListener onLoadFailure) {
        new Handler(Looper.getMainLooper()).post(() -> onLoaded.dismissedListener.onConsentFormDismissed(null));
    }
}
