/*
 * Interstitial load callback that asks BannerAdManager and NativeAdLoader to process their load
 * queues on either outcome. It passes separate no-op runnables for the loaded and failed cases.
 */
package ads.core;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.admob.interstitial.InterstitialLoadCallback;
import app.ads.nativead.NativeAdLoader;
import ads.banner.BannerAdManager;
import ads.core2.AdErrorInfo;
import ads.core2.ValueHolder;

public class InterstitialLoadListener extends InterstitialLoadCallback {
    public InterstitialLoadListener(AdManager adManager) {
    }

    @Override
    public void onAdFailedToLoad(AdErrorInfo error) {
        BannerAdManager.INSTANCE.loadQueue(FailedNoOpRunnable.instance);
        NativeAdLoader.instance.loadQueue(FailedMarkerRunnable.instance);
    }

    @Override
    public void onAdLoaded(ValueHolder<InterstitialAd> ad) {
        BannerAdManager.INSTANCE.loadQueue(LoadedNoOpRunnable.instance);
        NativeAdLoader.instance.loadQueue(LoadedMarkerRunnable.instance);
    }
}
