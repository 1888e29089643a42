package app.ads.admob.interstitial;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.core2.AdEventListener;

/**
 * Abstract base tying AdEventListener show events to InterstitialAd, adding no members.
 */
public abstract class InterstitialShowCallback implements AdEventListener<InterstitialAd> {
}
