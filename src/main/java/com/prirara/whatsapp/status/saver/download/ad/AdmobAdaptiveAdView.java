/*
 * Loads an anchored adaptive banner into this view through the shared BannerAdManager and reports
 * the outcome to an AbsAd.ADListener. initAd sizes the banner from the shorter screen side. It
 * wraps the ad ids, placement, this view and the size in a CachedAdEntry and passes them to loadAd
 * along with a listener adapter. The lifecycle overrides each pass this view to the manager: load
 * calls destroyAd, show calls pauseAd and release calls resumeAd.
 */
package com.prirara.whatsapp.status.saver.download.ad;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;

import app.ads.support.BaseApplication;
import ads.core.AdLoadState;
import ads.banner.AdEventListener;
import ads.banner.BannerAdManager;
import ads.banner.BannerSizes;
import ads.banner.CachedAdEntry;
import ads.core2.AdErrorInfo;
import ads.core2.ValueHolder;
import app.ads.AdResource;

import java.lang.ref.WeakReference;

public class AdmobAdaptiveAdView extends AbsAd {
    public AdmobAdaptiveAdView(Context context) {
        super(context);
    }

    @Override
    public void load() {
        BannerAdManager.INSTANCE.destroyAd(this);
    }

    @Override
    public void initAd(@NonNull final Activity activity, @NonNull AdResource adResource, @NonNull final AbsAd.ADListener adListener) {
        int width = DateHelper.getScreenWidth();
        int height = DateHelper.getScreenHeight();
        // Using the smaller of width and height keeps the banner width the same in either
        // orientation; on a 1080 by 2400 screen, 1080 is used.
        int bestWidth = Math.min(width, height);
        BannerAdManager bannerAdManager = BannerAdManager.INSTANCE;
        AdLoadState adLoadState = adResource.getAdIds();
        String placementName = adResource.getPlacement();
        // Only two events reach the caller: a failure calls isFailed, and a load calls isLoaded
        // then onImpressionSuccess; click, close, impression and open do nothing.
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

        final WeakReference activityRef = new WeakReference(activity);
        // If the referent is already gone, failure is reported through the same adapter with null
        // error info and no load is started.
        if (activityRef.get() == null) {
            adapterAdmob.onAdFailedToLoad(null);
            return;
        }
        Context context = (Context) activityRef.get();
        int widthDp = BannerSizes.widthInDp(bestWidth);
        // The application context is used for sizing, while the activity taken from the reference
        // is the context passed to loadAd.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(BaseApplication.appContext, widthDp);
        bannerAdManager.loadAd(context, new CachedAdEntry(adLoadState, placementName, this, adSize), adapterAdmob);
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
