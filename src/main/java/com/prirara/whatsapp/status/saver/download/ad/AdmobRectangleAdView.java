/*
 * Loads a fixed medium rectangle banner into this view through the shared BannerAdManager and
 * reports the result to an AbsAd.ADListener. The size is constant, and the activity goes straight
 * to loadAd without a weak-reference check. load calls destroyAd, show calls pauseAd and release
 * calls resumeAd on the manager for this view.
 */
package com.prirara.whatsapp.status.saver.download.ad;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import ads.core.AdLoadState;
import ads.banner.AdEventListener;
import ads.banner.BannerAdManager;
import ads.banner.CachedAdEntry;
import ads.core2.AdErrorInfo;
import ads.core2.ValueHolder;
import app.ads.AdResource;

public class AdmobRectangleAdView extends AbsAd {
    public AdmobRectangleAdView(Context context) {
        super(context);
    }

    /**
     * This constructor lets the view be declared in an XML layout, with its attributes arriving in
     * attributeSet.
     */
    public AdmobRectangleAdView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void load() {
        BannerAdManager.INSTANCE.destroyAd(this);
    }

    @Override
    public void initAd(@NonNull final Activity activity, @NonNull AdResource adResource, @NonNull final AbsAd.ADListener adListener) {
        BannerAdManager bannerAdManager = BannerAdManager.INSTANCE;
        AdLoadState adLoadState = adResource.getAdIds();
        String placementName = adResource.getPlacement();
        // MEDIUM_RECTANGLE is the library's fixed 300 by 250 dp size, so the result does not
        // depend on the screen dimensions.
        AdSize adSize = AdSize.MEDIUM_RECTANGLE;
        // A failure calls isFailed; a load calls isLoaded and then onImpressionSuccess; the other
        // four events do nothing.
        AdEventListener adapterAdmob = new AdEventListener() {
            @Override
            public void onAdFailedToLoad(AdErrorInfo adErrorInfo) {
                adListener.isFailed();
            }

            @Override
            public void onAdLoaded(ValueHolder<AdView> adViewValueHolder) {
                adListener.isLoaded();
                adListener.onImpressionSuccess();
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdImpression() {
            }

            @Override
            public void onAdOpened() {
            }
        };
        bannerAdManager.loadAd(activity, new CachedAdEntry(adLoadState, placementName, this, adSize), adapterAdmob);
    }

    @Override
    public void show() {
        BannerAdManager.INSTANCE.pauseAd(this);
    }

    @Override
    public void release() {
        BannerAdManager.INSTANCE.resumeAd(this);
    }
}
