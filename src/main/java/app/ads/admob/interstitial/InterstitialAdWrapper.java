/*
 * Value holder typed to a loaded interstitial ad from the Google Mobile Ads SDK.
 */
package app.ads.admob.interstitial;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.core2.ValueHolder;

public class InterstitialAdWrapper extends ValueHolder<InterstitialAd> {

    public InterstitialAdWrapper(InterstitialAd value) {
        super(value);
    }
}
