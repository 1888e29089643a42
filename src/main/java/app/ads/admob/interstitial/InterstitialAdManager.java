/*
 * Loads and shows Google Mobile Ads interstitials for two ad slots, primary and fallback, read
 * from AdManager's network settings, through a static instance. Loading goes through performLoad,
 * which returns a cached ad, parks the caller's listener while a load is running, or starts
 * InterstitialAd.load, whose result AdLoadBridge routes back here. Showing starts at
 * showAdWithRequest or dispatchShow, which pick a slot and a show mode and wrap the caller's
 * callback for logging and optional dialog handling, and ends in showAd. Load decisions run under
 * the base class lock, and pendingListener is shared with AdLoadBridge.
 */
package app.ads.admob.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.core.AdLoadState;
import ads.core.AdManager;
import ads.core.ByteStrings;
import ads.core.InterstitialLoadListener;
import ads.core2.AdData;
import ads.core2.AdErrorInfo;
import ads.core2.AdFlags;
import ads.core2.AdFormat;
import ads.core2.AdLoadListener;
import ads.core2.AdLoadListener2;
import ads.core2.AdManagerBase;
import ads.core2.FullScreenListener;
import ads.core2.ValueHolder;
import com.app.sdk.common.executor.TaskExecutorProxy;

import java.lang.ref.WeakReference;

public class InterstitialAdManager extends AdManagerBase {
    public static final InterstitialAdManager instance = new InterstitialAdManager();

    /**
     * Synchronization here guards only the read of the eagerly created static field.
     */
    public static synchronized InterstitialAdManager getInstance() {
        return instance;
    }

    @Override
    public InterstitialSettings getController() {
        // Both slots are read from AdManager's settings on each call; nothing is stored in this
        // class.
        return AdManager.instance.getNetworkSettings();
    }

    public boolean isAnyAdLoaded() {
        return isAvailable(getController().primaryRequest) || isAvailable(getController().fallbackRequest);
    }

    public void loadAd(Context context) {
        // Starts loads for both slots with no callback while holding the base lock.
        synchronized (super.lock) {
            loadAdWithCallback(context, null);
        }
    }

    public void loadAdWithCallback(Context context, final InterstitialLoadCallback interstitialLoadCallback) {
        // With no slot configured, the caller is told of failure at once with a null error and
        // nothing loads.
        if (getController().primaryRequest == null && getController().fallbackRequest == null) {
            if (interstitialLoadCallback != null) {
                ((InterstitialLoadListener) interstitialLoadCallback).onAdFailedToLoad(null);
            }
        } else {
            // Forwards only the first result of the primary and fallback requests
            InterstitialLoadCallback firstResultCallback = new InterstitialLoadCallback() {
                // The flag flips on the first result of either kind. If the primary fails before
                // the fallback loads, the caller sees only that failure.
                public boolean loaded = false;

                @Override
                public void onAdFailedToLoad(AdErrorInfo adErrorInfo) {
                    if (!this.loaded) {
                        this.loaded = true;
                        AdLoadListener2 adLoadListener2 = interstitialLoadCallback;
                        if (adLoadListener2 != null) {
                            adLoadListener2.onAdFailedToLoad(adErrorInfo);
                        }
                    }
                }

                @Override
                public void onAdLoaded(ValueHolder<InterstitialAd> adHolder) {
                    if (!this.loaded) {
                        this.loaded = true;
                        AdLoadListener2 adLoadListener2 = interstitialLoadCallback;
                        if (adLoadListener2 != null) {
                            adLoadListener2.onAdLoaded(adHolder);
                        }
                    }
                }
            };
            // Both configured slots are requested back to back with one shared callback; which
            // result arrives first depends on the loads, not on this order.
            if (getController().primaryRequest != null) {
                load(context, getController().primaryRequest, firstResultCallback);
            }
            if (getController().fallbackRequest != null) {
                load(context, getController().fallbackRequest, firstResultCallback);
            }
        }
    }

    public void showAd(Activity activity, final InterstitialShowRequest interstitialShowRequest, final InterstitialShowCallback showCallback) {
        // Every failure exit reports onAdFailedToShow(null) and then
        // nextActionAfterClosedOrFailed(false), so callers continue on the same path as after a
        // closed ad.
        if (!AdManager.instance.isAdsEnabled()) {
            if (showCallback != null) {
                showCallback.onAdFailedToShow(null);
                showCallback.nextActionAfterClosedOrFailed(false);
            }
            return;
        }
        // The activity is held weakly and re-read before use. If it has been collected, or ads
        // init has not started, control falls to the failure report at the end.
        WeakReference<Activity> weakReference = new WeakReference<>(activity);
        if (AdManager.instance.initStarted.get() && weakReference.get() != null) {
            AdLoadState adLoadState = interstitialShowRequest.adRequest;
            // A request with no load state also falls through to that failure report.
            if (adLoadState != null) {
                logRequestEvent(activity, adLoadState, interstitialShowRequest.unitId);
                // While AdFlags.sLoading is set, no ad is shown, even a cached one.
                if (AdFlags.sLoading) {
                    logErrorCode(activity, interstitialShowRequest, adLoadState.errorCode);
                    ByteStrings.xorDecode(new byte[]{}, new byte[]{});
                    if (showCallback != null) {
                        showCallback.onAdFailedToShow(null);
                        showCallback.nextActionAfterClosedOrFailed(false);
                    }
                    return;
                }
                if (adLoadState.state == 0) {
                    logImpressionEvent(activity, adLoadState, interstitialShowRequest.unitId);
                }
                InterstitialAd cachedAd = (InterstitialAd) getCachedAd(interstitialShowRequest.adRequest);
                // When the cached ad is missing or unavailable, a new load starts for this slot
                // with the application context, and this call reports failure.
                if (cachedAd == null || !isAvailable(interstitialShowRequest.adRequest)) {
                    ByteStrings.xorDecode(new byte[]{}, new byte[]{});
                    logErrorCode(activity, interstitialShowRequest, adLoadState.errorCode);
                    load(weakReference.get().getApplicationContext(), interstitialShowRequest.adRequest);
                    if (showCallback != null) {
                        showCallback.onAdFailedToShow(null);
                        showCallback.nextActionAfterClosedOrFailed(false);
                    }
                    return;
                }
                ByteStrings.xorDecode(new byte[]{}, new byte[]{});
                // beforeShowIfLoaded fires before the content callback is attached and show is
                // called.
                if (showCallback != null) {
                    showCallback.beforeShowIfLoaded(new InterstitialAdWrapper(cachedAd));
                }
                // dismissable feeds immersive mode, and FullScreenListener gets the caller's
                // callback and the request so show events reach them.
                cachedAd.setImmersiveMode(interstitialShowRequest.dismissable);
                Context context = weakReference.get();
                cachedAd.setFullScreenContentCallback(new FullScreenListener(this, showCallback, interstitialShowRequest, context));
                cachedAd.show(weakReference.get());
                return;
            }
        }
        if (!AdManager.instance.initStarted.get()) {
            ByteStrings.xorDecode(new byte[]{}, new byte[]{});
        }
        if (showCallback != null) {
            showCallback.onAdFailedToShow(null);
            showCallback.nextActionAfterClosedOrFailed(false);
        }
    }

    public void dispatchShow(final Activity activity, final InterstitialShowRequest interstitialShowRequest, final InterstitialShowCallback interstitialShowCallback) {
        if (!AdManager.instance.isAdsEnabled()) {
            if (interstitialShowCallback != null) {
                interstitialShowCallback.nextActionAfterClosedOrFailed(false);
            }
            return;
        }
        // The request's priority selects the mode. With 0 the ad shows now. With 1 and a dialog,
        // the dialog shows first and the ad follows after a delay. With 2 and a dialog, the dialog
        // shows after the ad closes. Any other case shows now.
        final int showMode = interstitialShowRequest.priority;
        final InterstitialShowCallback wrappedCallback = new InterstitialShowCallback() {

            @Override
            public void nextActionAfterClosedOrFailed(boolean result) {
                // After the ad closes in mode 2 with result true and a dialog, the dialog is shown
                // and DismissRunnable, holding the caller's callback and the result, is posted to
                // the main thread after delayMillis. Otherwise the caller is told directly.
                if (showMode == 2 && interstitialShowRequest.dialog != null && result) {
                    interstitialShowRequest.dialog.show();
                    TaskExecutorProxy.getInstance().postToMainThreadDelayed(new DismissRunnable(interstitialShowRequest, interstitialShowCallback, result), interstitialShowRequest.delayMillis);
                } else if (interstitialShowCallback != null) {
                    interstitialShowCallback.nextActionAfterClosedOrFailed(result);
                }
            }

            @Override
            public void beforeShowIfLoaded(@NonNull ValueHolder adHolder) {
                String tag = InterstitialAdManager.this.tag;
                ByteStrings.xorDecode(new byte[]{}, new byte[]{});
                if (interstitialShowCallback != null) {
                    interstitialShowCallback.beforeShowIfLoaded(adHolder);
                }
            }

            @Override
            public void onAdClosed() {
                if (interstitialShowCallback != null) {
                    interstitialShowCallback.onAdClosed();
                }
            }

            @Override
            public void onAdImpression() {
                if (interstitialShowCallback != null) {
                    interstitialShowCallback.onAdImpression();
                }
            }

            @Override
            public void onAdFailedToShow(AdErrorInfo adErrorInfo) {
                // A null error is logged as code -1, so a failure without details still leaves a
                // record.
                InterstitialAdManager.this.logErrorCode(activity, interstitialShowRequest, adErrorInfo == null ? -1 : adErrorInfo.errorCode);
                if (interstitialShowCallback != null) {
                    interstitialShowCallback.onAdFailedToShow(adErrorInfo);
                }
            }

            @Override
            public void onAdClicked() {
                // Clicks and shows are logged against the request's slot and unit before the
                // caller hears of them.
                InterstitialAdManager.this.logLoadEvent(activity, interstitialShowRequest.adRequest, interstitialShowRequest.unitId);
                if (interstitialShowCallback != null) {
                    interstitialShowCallback.onAdClicked();
                }
            }

            @Override
            public void onAdShowed() {
                InterstitialAdManager.this.logCloseEvent(activity, interstitialShowRequest.adRequest, interstitialShowRequest.unitId);
                if (interstitialShowCallback != null) {
                    interstitialShowCallback.onAdShowed();
                }
            }
        };
        if (showMode == 0) {
            ByteStrings.xorDecode(new byte[]{}, new byte[]{});
            showAd(activity, interstitialShowRequest, wrappedCallback);
        } else if (showMode != 1 || interstitialShowRequest.dialog == null) {
            if (showMode == 2 && interstitialShowRequest.dialog != null) {
                ByteStrings.xorDecode(new byte[]{}, new byte[]{});
                if (!isAvailable(interstitialShowRequest.adRequest)) {
                    showAd(activity, interstitialShowRequest, wrappedCallback);
                    return;
                }
            }
            showAd(activity, interstitialShowRequest, wrappedCallback);
        } else {
            ByteStrings.xorDecode(new byte[]{}, new byte[]{});
            // In mode 1 with a dialog, the show is refused at once when isOlderThan(delayMillis)
            // is false. For example, a delayMillis of 1000 requires isOlderThan(1000) to hold.
            if (!isOlderThan(interstitialShowRequest.delayMillis)) {
                if (interstitialShowCallback != null) {
                    interstitialShowCallback.onAdFailedToShow(null);
                    interstitialShowCallback.nextActionAfterClosedOrFailed(false);
                }
            } else if (isAvailable(interstitialShowRequest.adRequest)) {
                interstitialShowRequest.dialog.show();
                TaskExecutorProxy.getInstance().postToMainThreadDelayed(new ShowRunnable(this, interstitialShowRequest, activity, wrappedCallback), interstitialShowRequest.delayMillis);
            } else {
                showAd(activity, interstitialShowRequest, wrappedCallback);
            }
        }
    }

    public void showAdWithRequest(Activity activity, String placement, Dialog dialog, long delayMs, int showMode, boolean flag, InterstitialShowCallback interstitialShowCallback) {
        InterstitialShowRequest interstitialShowRequest;
        // Slot choice falls to the primary if it has an ad, else the fallback if it has one, else
        // the primary again, so showAd fails on it and reloads that slot. For example, with the
        // primary empty and the fallback ready, the fallback is shown. firstFlag is always false
        // here.
        if (isAvailable(getController().primaryRequest)) {
            interstitialShowRequest = new InterstitialShowRequest(getController().primaryRequest, placement, dialog, delayMs, showMode, false, flag);
        } else if (isAvailable(getController().fallbackRequest)) {
            interstitialShowRequest = new InterstitialShowRequest(getController().fallbackRequest, placement, dialog, delayMs, showMode, false, flag);
        } else {
            interstitialShowRequest = new InterstitialShowRequest(getController().primaryRequest, placement, dialog, delayMs, showMode, false, flag);
        }
        dispatchShow(activity, interstitialShowRequest, interstitialShowCallback);
    }

    @Override
    public void performLoad(Context context, AdFormat adFormat, @Nullable AdLoadListener2 loadListener) {
        // Precondition: the format must be a ShowRequest and a non-null listener an
        // InterstitialLoadCallback.
        ShowRequest showRequest = (ShowRequest) adFormat;
        InterstitialLoadCallback loadCallback = (InterstitialLoadCallback) loadListener;
        AdManager adManager = AdManager.instance;
        if (adManager.isAdsEnabled() && context != null) {
            // The load handler receives the application context, held weakly; a null result fails
            // the load.
            WeakReference<Context> weakReference = new WeakReference<>(context.getApplicationContext());
            if (weakReference.get() == null) {
                if (loadCallback != null) {
                    loadCallback.onAdFailedToLoad(null);
                }
            } else {
                if (adManager.isEnabled()) {
                    // When AdManager is enabled, the slot's unit name is replaced, and the
                    // emptiness check below tests the replaced value.
                    showRequest.adRequest.name = ByteStrings.xorDecode(new byte[]{}, new byte[]{});
                }
                AdLoadState adLoadState = showRequest.adRequest;
                adLoadState.delayMs = 3000000L;
                // A null or empty unit name fails the load without calling the SDK.
                if (TextUtils.isEmpty(showRequest.adRequest.name)) {
                    if (loadCallback != null) {
                        loadCallback.onAdFailedToLoad(null);
                    }
                } else {
                    // The availability and in-flight checks and the state reset share one lock, so
                    // two concurrent callers cannot both start a load for an unconsumed slot.
                    synchronized (super.lock) {
                        if (!showRequest.consumed) {
                            // A ready ad is handed back wrapped, without a new request.
                            if (isAvailable(showRequest.adRequest)) {
                                ByteStrings.xorDecode(new byte[]{}, new byte[]{});
                                if (loadCallback != null) {
                                    loadCallback.onAdLoaded(new InterstitialAdWrapper((InterstitialAd) getCachedAd(showRequest.adRequest)));
                                }
                                return;
                            }
                            // State 0 is set below just before a load starts, so seeing it here
                            // means one is running. The listener is parked for AdLoadBridge, which
                            // calls it on success only. A second caller replaces the first.
                            if (showRequest.adRequest.state == 0) {
                                ByteStrings.xorDecode(new byte[]{}, new byte[]{});
                                this.pendingListener = loadCallback;
                                return;
                            }
                        }
                        // Reached for a consumed or idle slot, which is marked loading and
                        // unconsumed before the lock is released.
                        showRequest.adRequest.setState(0);
                        showRequest.consumed = false;
                    }
                    cancelPendingLoad(showRequest.adRequest);
                    ByteStrings.xorDecode(new byte[]{}, new byte[]{});
                    // Each request gets a 60000 ms HTTP timeout.
                    AdRequest request = new AdRequest.Builder().setHttpTimeoutMillis(60000).build();
                    AdLoadListener loadHandler = new AdLoadListener(this, showRequest, weakReference.get(), loadCallback);
                    showRequest.adRequest.totalDelay = System.currentTimeMillis();
                    // The SDK result reaches AdLoadBridge, which informs AdLoadListener first and
                    // then this manager.
                    InterstitialAd.load(context, showRequest.adRequest.name, request, new AdLoadBridge(this, loadHandler));
                }
            }
        } else if (loadCallback != null) {
            loadCallback.onAdFailedToLoad(null);
        }
    }

    @Override
    public AdData createAdData(AdLoadState adLoadState, boolean flag) {
        // Each slot's data is a ShowRequest, which performLoad casts back.
        return new ShowRequest(adLoadState, flag);
    }

    @Override
    public int getAdState() {
        return 2;
    }
}
