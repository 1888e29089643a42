// Stand-in for Google's User Messaging Platform (not served): only the dismissal listener of the
// consent form is used.
package com.google.android.ump;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
