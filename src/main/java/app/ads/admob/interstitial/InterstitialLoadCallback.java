package app.ads.admob.interstitial;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.core2.AdSource;

/**
 * Abstract base tying AdSource load results to InterstitialAd, adding no members.
 */
public abstract class InterstitialLoadCallback implements AdSource<InterstitialAd> {
}
