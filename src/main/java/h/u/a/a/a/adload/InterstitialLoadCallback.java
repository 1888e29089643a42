/*
 * Adapts interstitial load results for the manager. A loaded ad becomes a LoadedAd of type 1, is
 * stored on the manager, and is then forwarded to the optional listener.
 */
package h.u.a.a.a.adload;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.core2.AdErrorInfo;
import ads.core2.AdSource;
import ads.core2.ValueHolder;

/**
 * The superclass has the same simple name, so it must be written fully qualified.
 */
public class InterstitialLoadCallback extends app.ads.admob.interstitial.InterstitialLoadCallback {

    public final AdManager manager;
    public final AdSource listener;

    public InterstitialLoadCallback(AdManager manager, AdSource listener) {
        super();
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onAdFailedToLoad(AdErrorInfo adError) {
        if (listener != null) {
            listener.onAdFailedToLoad(adError);
        }
    }

    @Override
    public void onAdLoaded(ValueHolder<InterstitialAd> ad) {
        LoadedAd loadedAd = new LoadedAd(new AdWrapper(1, ad.value));
        // Stored before the listener call, so manager.loadedAd is already current when the
        // listener runs.
        manager.loadedAd = loadedAd;

        if (listener != null) {
            listener.onAdLoaded(loadedAd);
        }
    }
}
