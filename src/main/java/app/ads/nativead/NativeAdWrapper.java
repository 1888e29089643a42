/*
 * Wraps a NativeAd in a ValueHolder so generic load listeners can receive it.
 */
package app.ads.nativead;

import com.google.android.gms.ads.nativead.NativeAd;

import ads.core2.ValueHolder;

public class NativeAdWrapper extends ValueHolder<NativeAd> {
    public NativeAdWrapper(NativeAd base) {
        super(base);
    }
}
