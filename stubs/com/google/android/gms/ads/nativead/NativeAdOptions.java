// Stand-in for the Google Mobile Ads SDK (not served): native ad settings, only passed along.
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {

    private NativeAdOptions() {
    }
}
