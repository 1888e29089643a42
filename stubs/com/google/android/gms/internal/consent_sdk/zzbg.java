// Stand-in for Google's User Messaging Platform (not served), under its internal name: the
// activity a loaded consent form shows in, and who is told when it is dismissed.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import com.google.android.ump.ConsentForm;

public final class zzbg {

    final Activity activity;
    final ConsentForm.OnConsentFormDismissedListener dismissedListener;

    public zzbg(Activity activity, ConsentForm.OnConsentFormDismissedListener dismissedListener) {
        this.activity = activity;
        this.dismissedListener = dismissedListener;
    }
}
