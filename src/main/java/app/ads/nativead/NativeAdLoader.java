/*
 * Loads Google Mobile Ads native ads for slots, caches each result and routes the ad's events to
 * the right listener. loadNativeAd serves slot configs keyed by a tag. It reuses a cached ad when
 * allowed, parks its callbacks in listenersByRequest and nativeListeners when the load state's
 * count is 0 and the config is unconsumed, and otherwise builds an AdLoader for config.numAds ads.
 * loadItem does the same for a bare NativeAdRequest under the empty key, using AdEventForwarder
 * and NativeAdLoadedForwarder. Counts on each load state track progress: 0 reset, 1 loaded, 2
 * failed.
 */
package app.ads.nativead;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import ads.core.AdLoadState;
import ads.core.AdManager;
import ads.core.ByteStrings;
import ads.core2.AdErrorWrapper;
import ads.core2.AdEventListener2;
import ads.core2.AdFormat;
import ads.core2.AdLoadCallback2;
import ads.core2.AdLoadListener2;
import ads.core2.AdLoaderBase;
import ads.core2.AdRequestItem;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class NativeAdLoader extends AdLoaderBase {

    /**
     * Single shared loader; the suppression covers the lint warning about a static field.
     */
    @SuppressLint("StaticFieldLeak")
    public static final NativeAdLoader instance = new NativeAdLoader();

    /**
     * Maps each load state to the native-ad callback built for it. loadNativeAd stores a callback
     * when it defers a load and removes it before starting one; NativeAdLoadedForwarder reads from
     * it.
     */
    public HashMap<AdLoadState, NativeAd.OnNativeAdLoadedListener> nativeListeners = new HashMap<>();

    @Override
    public AdMetrics getController() {
        return AdManager.instance.getConfig().adMetrics;
    }

    @Override
    public int getAdState() {
        return 4;
    }

    /**
     * If ads are disabled, the container is hidden and the listener gets a null failure. A null
     * config or a config with no container does nothing more. Otherwise the steps run in order:
     * register the tag under lock, try the cache, reset flags, build callbacks, then either defer
     * or start a load.
     */
    public void loadNativeAd(Context context, NativeAdConfig config, @Nullable NativeAdListener listener) {

        if (!AdManager.instance.isAdsEnabled()) {
            if (config != null && config.getContainer() != null) {
                config.getContainer().setVisibility(View.GONE);
            }
            if (listener != null) {
                listener.onAdFailedToLoad(null);
            }
            return;
        }

        if (config != null && (config.getContainer() != null)) {

            // The tag ties config, listener, load state and cached ad together; every later lookup
            // goes through it.
            String tag = getOrCreateTag(config);
            synchronized (lock) {
                // A tag that is already showing returns early, so a second call neither replaces
                // the slot's listener nor starts another load.
                if (isShowing(tag)) {
                    return;
                }
                if (getController().enabled) {


                    // The first listener stored for a tag is kept, and later calls for the tag do
                    // not overwrite it. That stored listener, possibly null, becomes the current
                    // listener.
                    if (getLoaderByKey(tag) == null) {
                        synchronized (this) {
                            if (loadersByKey != null)
                                loadersByKey.put(tag, listener);
                        }
                    }
                    setCurrentListener(((NativeAdListener) getLoaderByKey(tag)));
                }
                // The config and the load-state-to-tag mapping are stored even when the controller
                // is disabled, so the callbacks below can resolve the tag from loadState.
                putLoader(tag, config);
                putKey(config.adRequest, tag);
                logRequestEvent(context, config.adRequest, config.unitId);
            }

            // The callbacks hold only a weak reference to the context, because they may run after
            // the caller is gone.
            WeakReference<Context> contextRef = new WeakReference<>(context);

            if(AdManager.instance.isEnabled()){
                config.adRequest.name = ByteStrings.xorDecode(new byte[]{}, new byte[]{});
            }
            // A missing context or an empty unit name falls to the else branch, which logs the
            // error code, records count 2 and reports a null failure.
            if (contextRef.get() != null && !TextUtils.isEmpty(config.adRequest.name)) {

                NativeAd nativeAd = (NativeAd) getAd(config.adRequest, tag);

                // Cache path: with the controller enabled, a stored ad that is not stale, not
                // consumed and not already marked loaded is handed back instead of starting a
                // load. Reaching this branch always returns, even when the inner check delivers
                // nothing.
                if (getController().enabled && nativeAd != null && !isStale(config) && !config.consumed && !isLoaded(config.adRequest, tag)) {

                    // The ad is delivered only when the slot has a listener and the count is 1. A
                    // timeout is scheduled only if none is pending for this load state.
                    if (getLoaderByKey(tag) != null && getCount(config.adRequest, tag) == 1) {

                        logCloseEvent(context, config.adRequest, config.unitId);

                        if (pendingTimeouts.get(config.adRequest) == null) {
                            scheduleTimeout(context, config, listener);
                        }

                        ((NativeAdListener) getLoaderByKey(tag)).onAdLoaded(new NativeAdWrapper(nativeAd));

                    }

                    return;
                }

                // Reset before a new load: the config is unconsumed, the load state is marked not
                // shown, and the error code is -1.
                config.consumed = false;
                shownFlags.put(config.adRequest, false);
                config.adRequest.errorCode = -1;

                // Ad event callback for this load. It captures loadState when created and resolves
                // tag, listener and config on every event, so a re-registered slot still gets the
                // events. With the controller enabled, each event goes to the slot listener stored
                // for the tag; otherwise it goes to the listener passed to this call.
                AdListener adListener = new AdListener() {

                    public AdLoadState loadState;
                    {
                        loadState = config.adRequest;
                    }

                    @Override
                    public void onAdClicked() {
                        ByteStrings.xorDecode(new byte[]{}, new byte[]{});


                        String tag = getKey(loadState);

                        AdEventListener2 slotListener = (NativeAdListener) getLoaderByKey(tag);

                        NativeAdConfig specificConfig = (NativeAdConfig) getLoader(tag);
                        // Falls back to the config of this call when the tag has no stored config.
                        specificConfig = specificConfig == null ? config : specificConfig;

                        logLoadEvent(context, specificConfig.adRequest, specificConfig.unitId);

                        if (getController().enabled) {
                            if (slotListener != null) {
                                slotListener.onAdClicked();
                            }

                        } else {
                            if (listener != null) {
                                listener.onAdClicked();
                            }
                        }
                    }

                    @Override
                    public void onAdClosed() {

                        ByteStrings.xorDecode(new byte[]{}, new byte[]{});

                        if (getController().enabled) {
                            String tag = getKey(loadState);

                            AdEventListener2 listener = (NativeAdListener) getLoaderByKey(tag);

                            if (listener != null)
                                listener.onAdClosed();
                        } else {
                            if (listener != null)
                                listener.onAdClosed();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                        ByteStrings.xorDecode(new byte[]{}, new byte[]{});

                        String tag = getKey(loadState);

                        AdLoadListener2 slotListener = (AdLoadListener2) getLoaderByKey(tag);

                        NativeAdConfig specificConfig = (NativeAdConfig) getLoader(tag);
                        specificConfig = specificConfig == null ? config : specificConfig;

                        // A failure records count 2. If the unit name is still set and the context
                        // is alive, loadAdWithTimeout starts at once with the application context,
                        // before any listener is told.
                        putCount(specificConfig.adRequest, tag, 2);

                        if (!TextUtils.isEmpty(specificConfig.adRequest.name) && contextRef.get() != null) {
                            loadAdWithTimeout(contextRef.get().getApplicationContext(), specificConfig, tag, listener);
                        }

                        // Removing the shown flag makes a later onAdImpression skip its
                        // show-failed log for this load state.
                        shownFlags.remove(specificConfig.adRequest);

                        logErrorCode(context, specificConfig, loadAdError == null ? -1 : loadAdError.getCode());

                        if (getController().enabled) {
                            if (slotListener != null) {
                                slotListener.onAdFailedToLoad(loadAdError==null?null:new AdErrorWrapper(loadAdError));
                            }

                        } else {
                            if (listener != null) {
                                listener.onAdFailedToLoad(loadAdError==null?null:new AdErrorWrapper(loadAdError));
                            }
                        }
                    }

                    @Override
                    public void onAdImpression() {

                        ByteStrings.xorDecode(new byte[]{}, new byte[]{});

                        String tag = getKey(loadState);

                        AdEventListener2 slotListener = (NativeAdListener) getLoaderByKey(tag);

                        NativeAdConfig specificConfig = (NativeAdConfig) getLoader(tag);
                        specificConfig = specificConfig == null ? config : specificConfig;

                        // The flag was set to false before the load, so the first impression logs
                        // the show-failed event and removes the flag. Later impressions for the
                        // same load state skip the log.
                        if (shownFlags.get(specificConfig.adRequest) != null && !Boolean.TRUE.equals(shownFlags.get(specificConfig.adRequest))) {
                            shownFlags.remove(specificConfig.adRequest);

                            logShowFailedEvent(context, specificConfig.adRequest, specificConfig.unitId);
                        }

                        if (getController().enabled) {
                            if (slotListener != null) {
                                slotListener.onAdImpression();
                            }

                        } else {
                            if (listener != null) {
                                listener.onAdImpression();
                            }
                        }
                    }

                    @Override
                    public void onAdOpened() {

                        ByteStrings.xorDecode(new byte[]{}, new byte[]{});

                        if (getController().enabled) {

                            String tag = getKey(loadState);

                            AdEventListener2 listener = (NativeAdListener) getLoaderByKey(tag);

                            if (listener != null)
                                listener.onAdOpened();
                        } else {
                            if (listener != null)
                                listener.onAdOpened();
                        }
                    }

                    // Load success is handled by onNativeAdLoaded below, so this callback is
                    // empty.
                    @Override
                    public void onAdLoaded() {
                    }

                };

                // Receives each delivered ad. When numAds is above 1 it can run once per ad, each
                // time replacing the cached ad and scheduling a timeout.
                NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener = new NativeAd.OnNativeAdLoadedListener() {

                    public AdLoadState loadState;
                    {
                        loadState = config.adRequest;
                    }

                    @Override
                    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {

                        String tag = getKey(loadState);

                        AdLoadListener2 slotListener = (AdLoadListener2) getLoaderByKey(tag);

                        NativeAdConfig specificConfig = (NativeAdConfig) getLoader(tag);
                        specificConfig = specificConfig == null ? config : specificConfig;

                        // An empty tag means the load state no longer maps to a slot, and the ad
                        // is dropped without being cached or reported.
                        if (TextUtils.isEmpty(tag))
                            return;

                        AdLoadState adRequest = specificConfig.adRequest;
                        // The time stamp, count 1 and stored ad together make this ad eligible for
                        // the cache path on a later call.
                        adRequest.startTime = System.currentTimeMillis();

                        putCount(adRequest, tag, 1);

                        putAd(specificConfig.adRequest, tag, nativeAd);

                        ByteStrings.xorDecode(new byte[]{}, new byte[]{});

                        if (getController().enabled ) {
                            if (slotListener != null) {
                                slotListener.onAdLoaded(new NativeAdWrapper(nativeAd));


                            }

                        } else {
                            if (listener != null) {
                                listener.onAdLoaded(new NativeAdWrapper(nativeAd));
                            }
                        }

                        // A timeout is scheduled after every delivered ad, using the listener of
                        // this call whatever the controller setting.
                        scheduleTimeout(context, specificConfig, listener);

                    }
                };

                synchronized (lock) {
                    // If the config is consumed or the count is nonzero, the count resets to 0 and
                    // a fresh load follows. Otherwise both callbacks are parked for this load
                    // state and nothing is requested. For example, a first call with count 0
                    // parks; a call after the count becomes 1 or 2 resets and loads.
                    if (config.consumed || getCount(config.adRequest, tag) != 0) {

                        putCount(config.adRequest, tag, 0);
                    } else {

                        ByteStrings.xorDecode(new byte[]{}, new byte[]{});

                        AdLoadState adloadEntry = config.adRequest;

                        synchronized (this) {
                            if (listenersByRequest != null) {
                                listenersByRequest.put(adloadEntry, adListener);
                            }

                        }

                        nativeListeners.put(config.adRequest, onNativeAdLoadedListener);
                        return;
                    }
                }

                long start = System.currentTimeMillis();
                // totalDelay holds the start timestamp of this load.
                config.adRequest.totalDelay = start;

                synchronized (this) {
                    // Parked callbacks are dropped, and any pending timeout or queued load for the
                    // tag is cancelled, so only the load started here reports back.
                    listenersByRequest.remove(config.adRequest);
                }

                nativeListeners.remove(config.adRequest);

                ByteStrings.xorDecode(new byte[]{}, new byte[]{});

                cancelTimeout(config.adRequest);

                cancelPendingLoad(tag);

                AdLoader.Builder builder = new AdLoader.Builder(contextRef.get(),config.adRequest.name);

                builder.forNativeAd(onNativeAdLoadedListener);

                builder.withNativeAdOptions(config.adOptions);

                AdLoader adLoader = builder.withAdListener(adListener).build();

                AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

                // Each request has an HTTP timeout of 60,000 ms (60 s).
                adRequestBuilder.setHttpTimeoutMillis(60000);

                AdRequest adRequest = adRequestBuilder.build();

                // Asks for config.numAds ads in one request.
                adLoader.loadAds(adRequest, config.numAds);


            } else {

                logErrorCode(contextRef.get(), config, config.adRequest.errorCode);

                putCount(config.adRequest, tag, 2);

                if (listener != null) {
                    listener.onAdFailedToLoad(null);
                }
            }
        } else {
            ByteStrings.xorDecode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Adapts the generic AdLoaderBase call; a config or listener of another type makes the casts
     * throw.
     */
    @Override
    public void performLoad(Context context, AdFormat config, @Nullable AdLoadListener2 listener) {
        loadNativeAd(context, (NativeAdConfig) config, (NativeAdListener) listener);
    }

    /**
     * Loads a single ad for a bare request under the empty tag. The listener must implement
     * AdLoadCallback2, because the failure paths cast to it.
     */
    @Override
    public void loadItem(AdRequestItem item, @Nullable AdEventListener2 listener) {
        NativeAdRequest request = (NativeAdRequest) item;
        AdManager manager = AdManager.instance;

        if (!manager.isAdsEnabled() || request == null || request.request == null || TextUtils.isEmpty(request.request.name)) {
            ((AdLoadCallback2) listener).onAdFailedToLoad(null);
            return;
        }

        if (manager.isEnabled()) {
            String name = ByteStrings.xorDecode(new byte[]{}, new byte[]{});
            request.request.name = name;
        }

        NativeAd cachedAd = (NativeAd) getAd(request.request, "");
        // A new load runs when the controller is disabled, nothing is cached, or the delay has
        // elapsed. Otherwise the cached ad may be served.
        if (!getController().enabled || cachedAd == null || request.request.isDelayElapsed()) {
            request.request.errorCode = -1;
            synchronized (lock) {
                // A shown request or a nonzero count resets the count to 0 and loads. Count 0 on
                // an unshown request fails at once with null, unlike loadNativeAd, which parks its
                // callbacks instead.
                if (request.shown || getCount(request.request, "") != 0) {
                    putCount(request.request, "", 0);
                } else {
                    ByteStrings.xorDecode(new byte[]{}, new byte[]{});
                    ((AdLoadCallback2) listener).onAdFailedToLoad(null);
                    return;
                }
            }

            AdEventForwarder forward = new AdEventForwarder(this, listener, request);
            NativeAdLoadedForwarder nativeAdLoadedForwarder = new NativeAdLoadedForwarder(this, request, listener);

            ByteStrings.xorDecode(new byte[]{}, new byte[]{});

            cancelTimeout(request.request);

            AdLoader.Builder builder = new AdLoader.Builder(manager.getContext(), request.request.name);
            builder.forNativeAd(nativeAdLoadedForwarder);
            // No native ad options are set for these loads, and only one ad is requested.
            builder.withNativeAdOptions((NativeAdOptions) null);


            AdLoader adLoader = builder.withAdListener(forward).build();
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            adRequestBuilder.setHttpTimeoutMillis(60000);
            AdRequest adRequest = adRequestBuilder.build();

            adLoader.loadAds(adRequest, 1);
        } else {
            AdEventListener2 currentListener = getCurrentListener();
            // The cached ad goes to the current listener only when the request is unshown, not
            // marked loaded, at count 1 and within its delay. Every other case does nothing.
            if (!request.shown && !isLoaded(request.request, "") && getCount(request.request, "") == 1 && !request.request.isDelayElapsed() && currentListener != null) {
                ((NativeAdListener) currentListener).onAdLoaded(new NativeAdWrapper(cachedAd));
            }
        }
    }

}
