package app.ads.nativead;

import com.google.android.gms.ads.nativead.NativeAd;

import ads.core2.AdEventDispatcher;
import ads.core2.AdEventListener2;

public abstract class NativeAdListener implements AdEventListener2<NativeAd> {
    @Override
    public void onAdClicked() {
        AdEventDispatcher.dispatchClicked(this);
    }

    @Override
    public void onAdClosed() {
        AdEventDispatcher.dispatchClosed(this);
    }

    @Override
    public void onAdImpression() {
        AdEventDispatcher.dispatchImpression(this);
    }

    @Override
    public void onAdOpened() {
        AdEventDispatcher.dispatchOpened(this);
    }
}
