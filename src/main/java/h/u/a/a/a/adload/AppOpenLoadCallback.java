/*
 * Adapts app-open load results for the manager. A loaded ad becomes a LoadedAd of type 2, is
 * stored on the manager, and is then forwarded to the optional listener.
 */
package h.u.a.a.a.adload;

import com.google.android.gms.ads.appopen.AppOpenAd;

import ads.appopen.AppOpenAdSource;
import ads.core2.AdErrorInfo;
import ads.core2.AdSource;
import ads.core2.ValueHolder;

public class AppOpenLoadCallback extends AppOpenAdSource {

    public final AdManager manager;
    public final AdSource listener;

    public AppOpenLoadCallback(AdManager manager, AdSource listener) {
        super();
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onAdFailedToLoad(AdErrorInfo adError) {
        // A failure only forwards the error, leaving any earlier manager.loadedAd in place.
        if (listener != null) {
            listener.onAdFailedToLoad(adError);
        }
    }

    @Override
    public void onAdLoaded(ValueHolder<AppOpenAd> ad) {
        LoadedAd loadedAd = new LoadedAd(new AdWrapper(2, ad.value));
        // Stored before the listener call, so manager.loadedAd is already current inside the
        // listener's onAdLoaded.
        manager.loadedAd = loadedAd;

        if (listener != null) {
            listener.onAdLoaded(loadedAd);
        }
    }
}
