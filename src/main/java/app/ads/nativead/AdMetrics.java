package app.ads.nativead;

import com.google.android.gms.ads.nativead.NativeAdOptions;

import ads.core2.AdCache;

/**
 * The native ad settings: the requests preloaded after the splash and the options of each load.
 */
public class AdMetrics extends AdCache<NativeAdRequest> {
    public NativeAdOptions nativeOptions = null;

    @Override
    public long getTimeout() {
        return 50 * 60 * 1000L;
    }
}
