/*
 * Holds the settings for one native ad slot: its load state, ad unit id, target container, and the
 * NativeAdOptions and ad count handed to AdLoader.
 */
package app.ads.nativead;

import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAdOptions;

import ads.core.AdLoadState;
import ads.core2.AdSlotBase;

import java.lang.ref.WeakReference;

public class NativeAdConfig extends AdSlotBase {
    public final NativeAdOptions adOptions;
    public int numAds = 1;

    public NativeAdConfig(AdLoadState adRequest, String adUnitId, ViewGroup container, NativeAdOptions adOptions, int numAds){
        this.adRequest = adRequest;
        this.unitId = adUnitId;
        // The container is held weakly, so the config does not keep a view hierarchy alive.
        this.container = new WeakReference<>(container);
        this.adOptions = adOptions;
        this.numAds = numAds;
    }

}
