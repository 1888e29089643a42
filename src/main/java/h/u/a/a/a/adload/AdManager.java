/*
 * Singleton that routes ad loads and shows for a controller read from the shared ads.core
 * configuration. loadAd picks the interstitial or app-open loader from the controller's adType and
 * request. It wraps the caller's listener in a load callback that also records the result in
 * loadedAd. showAd turns an AdEventListener into an InterstitialShowCallback and hands it to
 * InterstitialAdManager, using dispatchShow when isReady holds and showAdWithRequest otherwise.
 * performLoad and createAdData connect these methods to the AdFlags base.
 */
package h.u.a.a.a.adload;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.core.AdLoadState;
import ads.core.ByteStrings;
import ads.appopen.AppOpenManager;
import ads.core2.AdData;
import ads.core2.AdErrorInfo;
import ads.core2.AdEventListener;
import ads.core2.AdFlags;
import ads.core2.AdFormat;
import ads.core2.AdLoadListener2;
import ads.core2.ValueHolder;
import app.ads.admob.interstitial.InterstitialAdManager;
import app.ads.admob.interstitial.InterstitialShowCallback;
import app.ads.admob.interstitial.InterstitialShowRequest;

public class AdManager extends AdFlags {

    public static synchronized AdManager getInstance() {
        return instance;
    }
    /**
     * Created eagerly when the class initializes, so getInstance never returns null.
     */
    public static final AdManager instance = new AdManager();

    /**
     * Written by the load callbacks on each successful load, before their listener runs. It stays
     * null until the first load and is never cleared here.
     */
    public LoadedAd loadedAd = null;

    /**
     * The controller is looked up on every call rather than cached, so configuration changes take
     * effect on the next call.
     */
    @Override
    public AdConfig getController() {
        return ads.core.AdManager.instance.getConfig().adSchedule;
    }

    /**
     * Only true when a request exists and its name is non-empty; TextUtils.isEmpty also treats a
     * null name as empty.
     */
    public boolean isReady() {
        return getController().request != null && !TextUtils.isEmpty(getController().request.name);
    }

    public void loadAd(Context context, AdLoadParams params, @Nullable AdLoadListener listener) {
        // When ads are disabled, the listener gets a failure with a null error and no loader is
        // called.
        if (!ads.core.AdManager.instance.isAdsEnabled()) {
            if (listener != null) {
                listener.onAdFailedToLoad(null);
            }
            return;
        }
        // Both adType and a non-null request must match. For example, adType 2 with a null request
        // falls through to the final branch and fails with a null error.
        if (getController().adType == 1 && getController().request != null) {
            ByteStrings.xorDecode(new byte[]{},
                    new byte[]{});
            InterstitialLoadCallback loadCallback = new InterstitialLoadCallback(this, listener);
            // The consumed flag picks between the loader's loadAd and load entry points; the
            // app-open branch makes the same choice.
            if (params.consumed) {
                InterstitialAdManager.getInstance().loadAd(context, params.adRequest, loadCallback);
            } else {
                InterstitialAdManager.getInstance().load(context, params.adRequest, loadCallback);
            }
        } else if (getController().adType == 2 && getController().request != null) {
            ByteStrings.xorDecode(new byte[]{}, new byte[]{});
            AppOpenLoadCallback loadCallback = new AppOpenLoadCallback(this, listener);
            if (params.consumed) {
                AppOpenManager.instance.loadAd(context, params.adRequest, loadCallback);
            } else {
                AppOpenManager.instance.load(context, params.adRequest, loadCallback);
            }
        } else {
            ByteStrings.xorDecode(new byte[]{},
                    new byte[]{});
            if (listener != null) {
                listener.onAdFailedToLoad(null);
            }
        }
    }

    /**
     * Each event is forwarded to the listener, and a null listener turns every event into a no-op.
     */
    public final void showAd(Activity activity, ShowParams params, AdEventListener<AdWrapper> listener) {
        InterstitialShowCallback showCallback = new InterstitialShowCallback() {
            @Override
            public void beforeShowIfLoaded(@NonNull ValueHolder value) {
                if (listener != null) {
                    // Casts the held value to InterstitialAd, so a holder carrying another type
                    // throws ClassCastException here. The ad is wrapped with type 1.
                    listener.beforeShowIfLoaded(new LoadedAd(new AdWrapper(1, (InterstitialAd) value.value)));
                }
            }

            @Override
            public void nextActionAfterClosedOrFailed(boolean adShowed) {
                if (listener != null) {
                    listener.nextActionAfterClosedOrFailed(adShowed);
                }
            }

            @Override
            public void onAdClicked() {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdClosed() {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onAdFailedToShow(AdErrorInfo adError) {
                if (listener != null) {
                    listener.onAdFailedToShow(adError);
                }
            }

            @Override
            public void onAdImpression() {
                if (listener != null) {
                    listener.onAdImpression();
                }
            }

            @Override
            public void onAdShowed() {
                if (listener != null) {
                    listener.onAdShowed();
                }
            }
        };
        // When ready, the configured request travels with the show call. Otherwise only the unit
        // id, dialog, delay, priority and autoShow are passed, and InterstitialAdManager handles
        // the request itself.
        if (isReady()) {
            InterstitialAdManager.getInstance().dispatchShow(activity,
                    new InterstitialShowRequest(getController().request,
                            params.unitId,
                            params.dialog,
                            params.delayMillis,
                            params.priority,
                            false,
                            params.autoShow), showCallback);
        } else {
            InterstitialAdManager.getInstance().showAdWithRequest(activity,
                    params.unitId,
                    params.dialog,
                    params.delayMillis,
                    params.priority,
                    params.autoShow,
                    showCallback);
        }
    }

    @Override
    public void performLoad(Context context, AdFormat adFormat, @Nullable AdLoadListener2 listener) {
        // Casts without checks: a format that is not AdLoadParams, or a non-null listener that is
        // not an AdLoadListener, throws ClassCastException. A null listener passes through as
        // null.
        loadAd(context, (AdLoadParams) adFormat, (AdLoadListener) listener);
    }

    @Override
    public AdData createAdData(AdLoadState request, boolean isFallback) {
        return new AdLoadParams(request, isFallback);
    }

    @Override
    public int getAdState() {
        // Always reports 0, whatever loadedAd or isReady would say.
        return 0;
    }
}
