/*
 * Adapts the Google Mobile Ads interstitial load callback by forwarding each result to the wrapped
 * callback first and then to the manager. On success it also wraps the loaded ad and hands it to
 * whatever listener the manager parked in pendingListener.
 */
package app.ads.admob.interstitial;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ads.core2.AdLoadListener2;

public class AdLoadBridge extends InterstitialAdLoadCallback {
    public final AdLoadCallback callback;
    public final InterstitialAdManager manager;

    public AdLoadBridge(InterstitialAdManager interstitialAdManager, AdLoadCallback callback) {
        this.manager = interstitialAdManager;
        this.callback = callback;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        this.callback.onAdFailedToLoad(loadAdError);
        this.manager.onLoadError(loadAdError);
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        this.callback.onAdLoaded(interstitialAd);
        InterstitialAdWrapper adWrapper = new InterstitialAdWrapper(interstitialAd);
        AdLoadListener2 pendingListener = this.manager.pendingListener;
        if (pendingListener != null) {
            pendingListener.onAdLoaded(adWrapper);
        }
        // The field is cleared after every success, even when it was already null, so a parked
        // listener is notified at most once; failures never reach it.
        this.manager.pendingListener = null;
    }
}
