package ads.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;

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
import ads.core2.AdSlotBase;
import ads.core2.AdSlotInfo;
import ads.core2.BaseAdLoader;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Objects;

public class BannerAdManager extends AdLoaderBase {
    @SuppressLint("StaticFieldLeak")
    public static final BannerAdManager INSTANCE = new BannerAdManager();

    @Override
    public void loadRequest(AdRequestItem item, @Nullable AdEventListener2 listener) {
        BannerRequestItem request = (BannerRequestItem) item;
        AdManager manager = AdManager.instance;
        if (manager.isAdsEnabled() && getSettings().cacheEnabled && request != null) {
            if (manager.isDebugMode()) {
                // Debug builds load a fixed ad unit
                String unitId = ByteStrings.decode(new byte[]{},
                        new byte[]{});
                request.adRequest.adUnitId = unitId;
            }
            AdLoadState state = request.adRequest;
            if (state != null && !TextUtils.isEmpty(state.adUnitId)) {
                BaseAdView view = (AdView) getView(request.adRequest, "");
                if (view != null && getLoadState(request.adRequest, "") == 1 && !isExpired(request.adRequest)) {
                    // Already loaded: continue with the next queued request
                    AdLoadCallback2 callback = (AdLoadCallback2) listener;
                    String loaderTag = callback.loader.tag;
                    ByteStrings.decode(new byte[]{},
                            new byte[]{});
                    if (callback.loader.pendingRequests.isEmpty()) {
                        callback.onFinished.run();
                    } else {
                        AdRequestItem next = callback.loader.pendingRequests.remove(0);
                        callback.loader.processRequest(next, callback.onFinished);
                    }
                } else {
                    synchronized (lock) {
                        if (!request.forceReload && getLoadState(request.adRequest, "") == 0) {
                            ByteStrings.decode(new byte[]{},
                                    new byte[]{});
                            ((AdLoadCallback2) listener).onAdFailedToLoad(null);
                        } else {
                            request.adRequest.errorCode = -1;
                            PreloadAdListener preloadListener = new PreloadAdListener(this, listener, request);
                            if (view != null) {
                                ByteStrings.decode(new byte[]{}, new byte[]{});
                                view.setAdListener(preloadListener);
                            } else {
                                ByteStrings.decode(new byte[]{}, new byte[]{});
                            }
                            ByteStrings.decode(new byte[]{},
                                    new byte[]{});
                            if (view == null) {
                                view = new AdView(manager.getContext());
                                view.setAdSize(request.adSize);
                                view.setAdUnitId(request.adRequest.adUnitId);
                                view.setAdListener(preloadListener);
                            }
                            putView(request.adRequest, "", view);
                            setLoadState(request.adRequest, "", 0);
                            resetLoadState(request.adRequest);
                            AdRequest.Builder builder = new AdRequest.Builder();
                            Objects.requireNonNull(getSettings());
                            view.loadAd(builder.setHttpTimeoutMillis(60000).build());
                        }
                    }
                }
            } else {
                AdLoadState failedState = request.adRequest;
                if (failedState != null) {
                    setLoadState(failedState, "", 2);
                }
                ((AdLoadCallback2) listener).onAdFailedToLoad(null);
            }
        } else {
            ((AdLoadCallback2) listener).onAdFailedToLoad(null);
        }
    }

    public void destroyAd(ViewGroup group) {
        ByteStrings.decode(new byte[]{},
                new byte[]{});
        if (group.getTag() == null) {
            return;
        }
        String key = group.getTag().toString();
        setLifecycleState(key, 3);
        AdSlotInfo slot;
        synchronized (this) {
            slot = slots.remove(key);
        }
        CachedAdEntry entry = (CachedAdEntry) slot;
        if (entry == null) {
            BaseAdView view = findAdView(group);
            if (view != null) {
                view.setAdListener(null);
                view.destroy();
            }
            removeAdViews(group);
            return;
        }
        resetKey(key);
        BaseAdView view = (AdView) getView(entry.adRequest, key);
        if (getSettings().cacheEnabled) {
            if (!isInUse(entry.adRequest) && view != null) {
                resetLoadState(entry.adRequest);
                setCurrentListener(null);
                view.setAdListener(null);
                view.destroy();
                ByteStrings.decode(new byte[]{},
                        new byte[]{});
                releaseState(entry.adRequest, key);
                releaseView(entry.adRequest, key);
                AdLoadState state = entry.adRequest;
                synchronized (this) {
                    loadedStates.remove(state);
                }
            } else {
                ByteStrings.decode(new byte[]{}, new byte[]{});
            }
        } else {
            BaseAdView containerView = findAdView(group);
            if (containerView != null) {
                containerView.setAdListener(null);
                containerView.destroy();
            }
            releaseState(entry.adRequest, key);
            releaseView(entry.adRequest, key);
        }
        synchronized (this) {
            listeners.remove(key);
        }
        removeAdViews(group);
        WeakReference<ViewGroup> container = entry.container;
        if (container != null) {
            ViewGroup previous = container.get();
            if (previous != null) {
                previous.setTag(null);
            }
            entry.container = null;
        }
        synchronized (this) {
            lifecycleStates.remove(key);
        }
    }

    public final AdView findAdView(ViewGroup viewGroup) {
        if (viewGroup.getChildCount() > 0) {
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = viewGroup.getChildAt(i);
                if (childAt instanceof AdView) {
                    return (AdView) childAt;
                }
            }
        }
        return null;
    }

    @Override
    public AdCache getSettings() {
        return AdManager.instance.getConfig().bannerSettings;
    }

    public final boolean isAdAttached(ViewGroup viewGroup, AdView adView) {
        return adView != null && findAdView(viewGroup) == adView && adView.getParent() != null && adView.getParent() == viewGroup;
    }

    public void loadAd(final Context context, final CachedAdEntry entry, @Nullable final AdEventListener listener) {
        AdManager manager = AdManager.instance;
        if (!manager.isAdsEnabled()) {
            if (listener != null) {
                listener.onAdFailedToLoad(null);
            }
            return;
        }
        if (entry != null && entry.getAdContainer() != null) {
            final String key = getKey(entry);
            synchronized (this.lock) {
                if (isPaused(key)) {
                    return;
                }
                if (getSettings().cacheEnabled) {
                    if (getListener(key) == null) {
                        synchronized (this) {
                            ArrayMap<String, AdEventListener> listeners = this.listeners;
                            if (listeners != null) {
                                listeners.put(key, listener);
                            }
                        }
                    }
                    setCurrentListener((AdEventListener) getListener(key));
                }
                putEntry(key, entry);
                bindState(entry.adRequest, key);
                logRequestEvent(context, entry.adRequest, entry.unitId);
            }
            final WeakReference contextRef = new WeakReference<>(context);
            if (manager.isDebugMode()) {
                // Debug builds load a fixed ad unit
                String unitId = ByteStrings.decode(new byte[]{},
                        new byte[]{});
                entry.adRequest.adUnitId = unitId;
            }
            if (contextRef.get() != null) {
                AdLoadState requestState = entry.adRequest;
                if (requestState != null && !TextUtils.isEmpty(requestState.adUnitId)) {
                    AdListener adListener = new AdListener() {
                        public AdLoadState adState;

                        {
                            adState = entry.adRequest;
                        }

                        @Override
                        public void onAdClicked() {
                            String loaderTag = BannerAdManager.this.tag;
                            ByteStrings.decode(new byte[]{}, new byte[]{});
                            String stateKey = BannerAdManager.this.getKeyForState(adState);
                            AdEventListener2 eventListener = (AdEventListener) BannerAdManager.this.getListener(stateKey);
                            AdSlotBase slot = (CachedAdEntry) BannerAdManager.this.getEntry(stateKey);
                            if (slot == null) {
                                slot = entry;
                            }
                            BannerAdManager.this.logClick(context, slot.adRequest, slot.unitId);
                            if (BannerAdManager.this.getSettings().cacheEnabled) {
                                if (eventListener != null) {
                                    eventListener.onAdClicked();
                                }
                            } else {
                                AdEventListener2 directListener = listener;
                                if (directListener != null) {
                                    directListener.onAdClicked();
                                }
                            }
                        }

                        @Override
                        public void onAdClosed() {
                            String loaderTag = BannerAdManager.this.tag;
                            ByteStrings.decode(new byte[]{},
                                    new byte[]{});
                            if (BannerAdManager.this.getSettings().cacheEnabled) {
                                String stateKey = BannerAdManager.this.getKeyForState(adState);
                                AdEventListener2 eventListener = (AdEventListener) BannerAdManager.this.getListener(stateKey);
                                if (eventListener != null) {
                                    eventListener.onAdClosed();
                                }
                            } else {
                                AdEventListener2 directListener = listener;
                                if (directListener != null) {
                                    directListener.onAdClosed();
                                }
                            }
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            String loaderTag = BannerAdManager.this.tag;
                            ByteStrings.decode(new byte[]{},
                                    new byte[]{});
                            String stateKey = BannerAdManager.this.getKeyForState(adState);
                            AdLoadListener2 loadListener = (AdEventListener) BannerAdManager.this.getListener(stateKey);
                            CachedAdEntry cachedEntry = (CachedAdEntry) BannerAdManager.this.getEntry(stateKey);
                            if (cachedEntry == null) {
                                cachedEntry = entry;
                            }
                            BannerAdManager.this.setLoadState(adState, stateKey, 2);
                            BannerAdManager.this.pendingImpressions.remove(adState);
                            BannerAdManager.this.logLoadFailed(context, cachedEntry, adError == null ? -1 : adError.getCode());
                            boolean cacheEnabled = BannerAdManager.this.getSettings().cacheEnabled;
                            AdErrorWrapper noError = null;
                            if (cacheEnabled) {
                                if (!TextUtils.isEmpty(adState.adUnitId) && contextRef.get() != null) {
                                    Objects.requireNonNull(BannerAdManager.this.getSettings());
                                    BaseAdLoader loader = BannerAdManager.this;
                                    Context applicationContext = ((Context) contextRef.get()).getApplicationContext();
                                    adError.getCode();
                                    adError.getDomain();
                                    adError.getMessage();
                                    loader.loadAdWithTimeout(applicationContext, cachedEntry, stateKey, loadListener);
                                }
                                if (loadListener != null) {
                                    loadListener.onAdFailedToLoad(adError != null ? new AdErrorWrapper(adError) : noError);
                                }
                            } else {
                                AdLoadListener2 directListener = listener;
                                if (directListener != null) {
                                    directListener.onAdFailedToLoad(adError != null ? new AdErrorWrapper(adError) : noError);
                                }
                            }
                        }

                        @Override
                        public void onAdImpression() {
                            String loaderTag = BannerAdManager.this.tag;
                            ByteStrings.decode(new byte[]{}, new byte[]{});
                            String stateKey = BannerAdManager.this.getKeyForState(adState);
                            AdEventListener2 eventListener = (AdEventListener) BannerAdManager.this.getListener(stateKey);
                            AdSlotBase slot = (CachedAdEntry) BannerAdManager.this.getEntry(stateKey);
                            if (slot == null) {
                                slot = entry;
                            }
                            // Log the impression only once per load
                            if (BannerAdManager.this.pendingImpressions.get(adState) != null && Boolean.FALSE.equals(BannerAdManager.this.pendingImpressions.get(adState))) {
                                BannerAdManager.this.pendingImpressions.remove(adState);
                                BannerAdManager.this.logImpression(context, adState, slot.unitId);
                            }
                            if (BannerAdManager.this.getSettings().cacheEnabled) {
                                if (eventListener != null) {
                                    eventListener.onAdImpression();
                                }
                            } else {
                                AdEventListener2 directListener = listener;
                                if (directListener != null) {
                                    directListener.onAdImpression();
                                }
                            }
                        }

                        @Override
                        public void onAdLoaded() {
                            String loaderTag = BannerAdManager.this.tag;
                            ByteStrings.decode(new byte[]{}, new byte[]{});
                            String stateKey = BannerAdManager.this.getKeyForState(adState);
                            AdEventListener eventListener = (AdEventListener) BannerAdManager.this.getListener(stateKey);
                            CachedAdEntry cachedEntry = (CachedAdEntry) BannerAdManager.this.getEntry(stateKey);
                            if (cachedEntry == null) {
                                cachedEntry = entry;
                            }
                            cachedEntry.adRequest.loadedAt = System.currentTimeMillis();
                            AdLoadState loadedState = cachedEntry.adRequest;
                            long loadedAt = loadedState.loadedAt;
                            BannerAdManager.this.setLoadState(loadedState, stateKey, 1);
                            AdView loadedView = (AdView) BannerAdManager.this.getView(cachedEntry.adRequest, stateKey);
                            if (BannerAdManager.this.getSettings().cacheEnabled) {
                                if (eventListener != null) {
                                    BannerAdWrapper bannerAdWrapper = new BannerAdWrapper(loadedView);
                                    System.currentTimeMillis();
                                    eventListener.onAdLoaded(bannerAdWrapper);
                                }
                                BannerAdManager.this.reportDisplay(context, cachedEntry, eventListener);
                            } else {
                                AdLoadListener2 directListener = listener;
                                if (directListener != null) {
                                    BannerAdWrapper bannerAdWrapper = new BannerAdWrapper(loadedView);
                                    System.currentTimeMillis();
                                    directListener.onAdLoaded(bannerAdWrapper);
                                }
                            }
                            if (cachedEntry.getAdContainer() != null) {
                                BannerAdManager.this.attachAdView(cachedEntry.getAdContainer(), loadedView);
                            }
                        }

                        @Override
                        public void onAdOpened() {
                            String loaderTag = BannerAdManager.this.tag;
                            ByteStrings.decode(new byte[]{}, new byte[]{});
                            if (BannerAdManager.this.getSettings().cacheEnabled) {
                                String stateKey = BannerAdManager.this.getKeyForState(adState);
                                AdEventListener2 eventListener = (AdEventListener) BannerAdManager.this.getListener(stateKey);
                                if (eventListener != null) {
                                    eventListener.onAdOpened();
                                }
                            } else {
                                AdEventListener2 directListener = listener;
                                if (directListener != null) {
                                    directListener.onAdOpened();
                                }
                            }
                        }
                    };
                    AdView adView = (AdView) getView(entry.adRequest, key);
                    if (adView != null) {
                        ByteStrings.decode(new byte[]{}, new byte[]{});
                        adView.setAdListener(adListener);
                    } else {
                        ByteStrings.decode(new byte[]{}, new byte[]{});
                    }
                    // Reuse the cached view unless it must be refreshed
                    if (getSettings().cacheEnabled && adView != null && !needsRefresh(entry)) {
                        ByteStrings.decode(new byte[]{}, new byte[]{});
                        logCachedDisplay(context, entry.adRequest, entry.unitId);
                        if (!entry.needsReload && !shouldReload(entry.adRequest, key)) {
                            if (getListener(key) != null && getLoadState(entry.adRequest, key) == 1) {
                                ByteStrings.decode(new byte[]{},
                                        new byte[]{});
                                if (!isInUse(entry.adRequest)) {
                                    reportDisplay((Context) contextRef.get(), entry, (AdEventListener) getListener(key));
                                }
                                ((AdEventListener) getListener(key)).onAdLoaded(new BannerAdWrapper(adView));
                            }
                        } else {
                            ByteStrings.decode(new byte[]{},
                                    new byte[]{});
                            replaceViewAndLoad(entry, key, adListener);
                        }
                        if (entry.getAdContainer() != null) {
                            attachAdView(entry.getAdContainer(), adView);
                        }
                        return;
                    }
                    this.pendingImpressions.put(entry.adRequest, Boolean.FALSE);
                    synchronized (this.lock) {
                        AdLoadState state = entry.adRequest;
                        state.errorCode = -1;
                        if (entry.needsReload || getLoadState(state, key) != 0) {
                            ByteStrings.decode(new byte[]{},
                                    new byte[]{});
                            replaceViewAndLoad(entry, key, adListener);
                            return;
                        }
                        // A request is already running: keep the listener for later
                        ByteStrings.decode(new byte[]{}, new byte[]{});
                        AdLoadState pendingState = entry.adRequest;
                        synchronized (this) {
                            HashMap<AdLoadState, AdListener> pendingListeners = this.pendingListeners;
                            if (pendingListeners != null) {
                                pendingListeners.put(pendingState, adListener);
                            }
                        }
                    }
                    return;
                }
            }
            logLoadFailed(context, entry, entry.adRequest.errorCode);
            setLoadState(entry.adRequest, key, 2);
            if (listener != null) {
                listener.onAdFailedToLoad(null);
            }
            return;
        }
        ByteStrings.decode(new byte[]{},
                new byte[]{});
        if (listener != null) {
            listener.onAdFailedToLoad(null);
        }
    }

    public final void reloadAd(CachedAdEntry entry) {
        synchronized (lock) {
            long currentTimeMillis = System.currentTimeMillis();
            entry.adRequest.requestedAt = currentTimeMillis;
            String key = getKey(entry);
            putEntry(getKey(entry), entry);
            resetLoadState(entry.adRequest);
            resetKey(key);
            setLoadState(entry.adRequest, key, 0);
            entry.needsReload = false;
            putEntry(key, entry);
            BaseAdView adView = (AdView) getView(entry.adRequest, key);
            if (adView != null) {
                AdRequest.Builder builder = new AdRequest.Builder();
                Objects.requireNonNull(getSettings());
                adView.loadAd(builder.setHttpTimeoutMillis(60000).build());
            }
        }
    }

    public final void replaceViewAndLoad(CachedAdEntry entry, String key, AdListener adListener) {
        BaseAdView adView = new AdView(AdManager.instance.getContext());
        adView.setAdSize(entry.adSize);
        adView.setAdUnitId(entry.adRequest.adUnitId);
        adView.setAdListener(adListener);
        entry.needsReload = false;
        AdLoadState state = entry.adRequest;
        synchronized (this) {
            pendingListeners.remove(state);
        }
        putView(entry.adRequest, key, adView);
        reloadAd(entry);
    }

    public void pauseAd(ViewGroup group) {
        ByteStrings.decode(new byte[]{},
                new byte[]{});
        if (group.getTag() != null) {
            String key = group.getTag().toString();
            setLifecycleState(key, 2);
            AdSlotBase slot = (CachedAdEntry) getEntry(key);
            if (slot == null) {
                return;
            }
            BaseAdView adView = (AdView) getView(slot.adRequest, key);
            if (adView != null) {
                adView.pause();
            }
            bindState(slot.adRequest, key);
            if (getSettings().cacheEnabled) {
                synchronized (lock) {
                    if (pendingImpressions.get(slot.adRequest) != null && Boolean.FALSE.equals(pendingImpressions.get(slot.adRequest))) {
                        pendingImpressions.remove(slot.adRequest);
                        logUnseen(AdManager.instance.getContext(), slot.adRequest, slot.unitId);
                    }
                }
            } else {
                BaseAdView containerView = findAdView(group);
                if (containerView != null) {
                    containerView.pause();
                }
            }
        }
    }

    public final void removeAdViews(ViewGroup viewGroup) {
        if (!getSettings().attachViews) {
            return;
        }
        if (viewGroup != null && viewGroup.getChildCount() > 0) {
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = viewGroup.getChildAt(i);
                if (childAt instanceof AdView) {
                    viewGroup.removeView(childAt);
                }
            }
        }
    }

    public final void attachAdView(ViewGroup viewGroup, AdView adView) {
        if (!getSettings().attachViews) {
            return;
        }
        ByteStrings.decode(new byte[]{}, new byte[]{});
        synchronized (lock) {
            if (viewGroup != null && adView != null) {
                adView.resume();
                if (isAdAttached(viewGroup, adView)) {
                    ByteStrings.decode(new byte[]{}, new byte[]{});
                    return;
                }
                removeAdViews(viewGroup);
                if (viewGroup.getTag() != null && isPaused(viewGroup.getTag().toString())) {
                    return;
                }
                removeAdViews((ViewGroup) adView.getParent());
                viewGroup.addView(adView);
                viewGroup.setVisibility(View.VISIBLE);
            }
        }
    }

    public void resumeAd(ViewGroup group) {
        ByteStrings.decode(new byte[]{},
                new byte[]{});
        AdManager manager = AdManager.instance;
        if (!manager.isAdsEnabled()) {
            group.setVisibility(View.GONE);
            return;
        }
        if (group.getTag() != null) {
            String key = group.getTag().toString();
            setLifecycleState(key, 1);
            CachedAdEntry entry = (CachedAdEntry) getEntry(key);
            if (entry == null) {
                return;
            }
            entry.container = new WeakReference<>(group);
            AdView adView = (AdView) getView(entry.adRequest, key);
            if (adView != null) {
                adView.resume();
            }
            if (getSettings().cacheEnabled) {
                Objects.requireNonNull(getSettings());
                long elapsed = System.currentTimeMillis() - entry.adRequest.requestedAt;
                Objects.requireNonNull(getSettings());
                // Reload when the last request is older than 30 seconds
                boolean reload;
                if (elapsed <= 30000L && !needsRefresh(entry)) {
                    reload = false;
                } else {
                    reload = true;
                }
                String stateKey = getKeyForState(entry.adRequest);
                if (getCurrentListener() != getListener(key)) {
                    setCurrentListener((AdEventListener) getListener(key));
                }
                if (key.equals(stateKey)) {
                    if (getLoadState(entry.adRequest, key) == 0) {
                        return;
                    }
                    if (!reload) {
                        if (isAdAttached(group, adView)) {
                            return;
                        }
                        if (findAdView(group) == null) {
                            if (getListener(key) != null && getLoadState(entry.adRequest, key) == 1) {
                                ByteStrings.decode(new byte[]{},
                                        new byte[]{});
                                if (!isInUse(entry.adRequest)) {
                                    reportDisplay(manager.getContext(), entry, (AdEventListener) getListener(key));
                                }
                                ((AdEventListener) getListener(key)).onAdLoaded(new BannerAdWrapper(adView));
                                attachAdView(group, adView);
                            }
                            return;
                        }
                    }
                }
                bindState(entry.adRequest, key);
                entry.needsReload = reload;
                loadAd(manager.getContext(), entry, (AdEventListener) getListener(key));
            } else {
                bindState(entry.adRequest, key);
                BaseAdView containerView = findAdView(group);
                if (containerView != null) {
                    containerView.resume();
                    Objects.requireNonNull(getSettings());
                    if (needsRefresh(entry)) {
                        logRequestEvent(manager.getContext(), entry.adRequest, entry.unitId);
                        reloadAd(entry);
                    }
                }
            }
        }
    }

    @Override
    public void loadAd(Context context, AdFormat format, @Nullable AdLoadListener2 listener) {
        loadAd(context, (CachedAdEntry) format, (AdEventListener) listener);
    }
}
