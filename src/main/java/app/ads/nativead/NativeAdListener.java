/*
 * Base listener for native ads that logs click, close, impression and open through
 * AdEventDispatcher and leaves the load callbacks to subclasses. Overrides should call super to
 * keep this logging.
 */
package app.ads.nativead;

import com.google.android.gms.ads.nativead.NativeAd;

import ads.core2.AdEventDispatcher;
import ads.core2.AdEventListener2;

public abstract class NativeAdListener implements AdEventListener2<NativeAd> {
    @Override
    public void onAdClicked() {
        AdEventDispatcher.logClick(this);
    }

    @Override
    public void onAdClosed() {
        AdEventDispatcher.logClose(this);
    }

    @Override
    public void onAdImpression() {
        AdEventDispatcher.logImpression(this);
    }

    @Override
    public void onAdOpened() {
        AdEventDispatcher.logOpen(this);
    }
}
