/*
 * Keeps banner ads from the Google Mobile Ads AdView in slots keyed by the tag of their container
 * ViewGroup. It loads the views, caches each view by request state and key, and attaches, pauses,
 * resumes and destroys it as the container's lifecycle goes. getController().enabled picks one of
 * two paths. With caching on, events go to the listener stored per key in loadersByKey, and cached
 * views are reused and moved between containers. With caching off, events go straight to the
 * listener passed to loadAd, and the container's own AdView child is paused, resumed or destroyed.
 * The per-request count moves to 0 when a load starts, 1 in onAdLoaded and 2 on failure, and the
 * shared maps are touched under `lock` or `this`.
 */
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

/**
 * Shared banner loader; loadItem serves queued preload requests, while loadAd, resumeAd, pauseAd
 * and destroyAd drive slots shown in a container.
 */
public class BannerAdManager extends AdLoaderBase {
    /**
     * The single instance used by callers; it holds no Context field of its own, since views are
     * built from AdManager's context.
     */
    @SuppressLint("StaticFieldLeak")
    public static final BannerAdManager INSTANCE = new BannerAdManager();

    /**
     * Preloads one queued request. Callers must pass an AdRequestHolder and an AdLoadCallback2,
     * because every path casts the listener to that type.
     */
    @Override
    public void loadItem(AdRequestItem item, @Nullable AdEventListener2 listener) {
        AdRequestHolder request = (AdRequestHolder) item;
        AdManager manager = AdManager.instance;
        // Ads off, caching off or a null request all end at once in onAdFailedToLoad(null) on the
        // callback.
        if (manager.isAdsEnabled() && getController().enabled && request != null) {
            if (manager.isDebugMode()) {
                // Debug builds load a fixed ad unit
                String unitId = ByteStrings.xorDecode(new byte[]{},
                        new byte[]{});
                request.request.name = unitId;
            }
            AdLoadState state = request.request;
            // Without a unit name no AdView can be built, so the else branch records count 2
            // (failed) and reports failure.
            if (state != null && !TextUtils.isEmpty(state.name)) {
                BaseAdView view = (AdView) getAd(request.request, "");
                // Count 1 means a view is already loaded, and a delay that has not elapsed means
                // it is still fresh, so no new request is made.
                if (view != null && getCount(request.request, "") == 1 && !request.request.isDelayElapsed()) {
                    // Already loaded: continue with the next queued request
                    AdLoadCallback2 callback = (AdLoadCallback2) listener;
                    String loaderTag = callback.loader.tag;
                    ByteStrings.xorDecode(new byte[]{},
                            new byte[]{});
                    // An empty queue ends the chain through onDone; otherwise the head is removed
                    // and loaded with the same onDone, so the chain repeats until the queue
                    // drains.
                    if (callback.loader.queue.isEmpty()) {
                        callback.onDone.run();
                    } else {
                        AdRequestItem next = (AdRequestItem) callback.loader.queue.remove(0);
                        callback.loader.loadNext(next, callback.onDone);
                    }
                } else {
                    // Checking the count and starting the load happen under one lock, so two
                    // callers can't both start a load for the same request.
                    synchronized (lock) {
                        // Count 0 is set when a load starts (see below), so a request that is not
                        // shown and still at 0 is already in flight and is reported as failed
                        // instead of loading twice.
                        if (!request.shown && getCount(request.request, "") == 0) {
                            ByteStrings.xorDecode(new byte[]{},
                                    new byte[]{});
                            ((AdLoadCallback2) listener).onAdFailedToLoad(null);
                        } else {
                            // Resets the error code to -1 before a new attempt, so an older
                            // failure code is not carried over.
                            request.request.errorCode = -1;
                            // The same BannerAdListener is set on a reused view or a new one, so
                            // its events reach this manager and the queued callback.
                            BannerAdListener preloadListener = new BannerAdListener(this, listener, request);
                            if (view != null) {
                                ByteStrings.xorDecode(new byte[]{}, new byte[]{});
                                view.setAdListener(preloadListener);
                            } else {
                                ByteStrings.xorDecode(new byte[]{}, new byte[]{});
                            }
                            ByteStrings.xorDecode(new byte[]{},
                                    new byte[]{});
                            // A new AdView needs its size and unit id set before loadAd; a cached
                            // view already has both.
                            if (view == null) {
                                view = new AdView(manager.getContext());
                                view.setAdSize(request.size);
                                view.setAdUnitId(request.request.name);
                                view.setAdListener(preloadListener);
                            }
                            // Storing the view and setting count 0 before loadAd lets the check
                            // above see this request as in flight while it loads.
                            putAd(request.request, "", view);
                            putCount(request.request, "", 0);
                            cancelTimeout(request.request);
                            AdRequest.Builder builder = new AdRequest.Builder();
                            Objects.requireNonNull(getController());
                            // Each load uses a 60000 ms (60 s) HTTP timeout.
                            view.loadAd(builder.setHttpTimeoutMillis(60000).build());
                        }
                    }
                }
            } else {
                AdLoadState failedState = request.request;
                if (failedState != null) {
                    putCount(failedState, "", 2);
                }
                ((AdLoadCallback2) listener).onAdFailedToLoad(null);
            }
        } else {
            ((AdLoadCallback2) listener).onAdFailedToLoad(null);
        }
    }

    /**
     * Tears down the slot keyed by the container's tag, and afterwards unbinds any container the
     * slot was bound to.
     */
    public void destroyAd(ViewGroup group) {
        ByteStrings.xorDecode(new byte[]{},
                new byte[]{});
        // A container with no tag has no key, so there is nothing to look up or free.
        if (group.getTag() == null) {
            return;
        }
        String key = group.getTag().toString();
        // Records state 3 for this key name; pauseAd records 2 and resumeAd records 1.
        setCountByName(key, 3);
        AdSlotInfo slot;
        synchronized (this) {
            slot = (AdSlotInfo) loadedByKey.remove(key);
        }
        CachedAdEntry entry = (CachedAdEntry) slot;
        // With no cached entry, only the AdView found as a child of this container is torn down;
        // its listener is cleared first so destroy can't fire callbacks.
        if (entry == null) {
            BaseAdView view = findAdView(group);
            if (view != null) {
                view.setAdListener(null);
                view.destroy();
            }
            removeAdViews(group);
            return;
        }
        // Any pending load for the key is cancelled before the view is destroyed, so it can't
        // start on a dead view.
        cancelPendingLoad(key);
        BaseAdView view = (AdView) getAd(entry.adRequest, key);
        if (getController().enabled) {
            // The cached view is destroyed and its count, view and key mapping dropped only when
            // isLoadedState is false; otherwise the cached view stays for later reuse.
            if (!isLoadedState(entry.adRequest) && view != null) {
                cancelTimeout(entry.adRequest);
                setCurrentListener(null);
                view.setAdListener(null);
                view.destroy();
                ByteStrings.xorDecode(new byte[]{},
                        new byte[]{});
                removeCount(entry.adRequest, key);
                takeAd(entry.adRequest, key);
                AdLoadState state = entry.adRequest;
                synchronized (this) {
                    keyByRequest.remove(state);
                }
            } else {
                ByteStrings.xorDecode(new byte[]{}, new byte[]{});
            }
        } else {
            // With caching off the view lives only in the container, so that child is destroyed
            // and the maps are cleared.
            BaseAdView containerView = findAdView(group);
            if (containerView != null) {
                containerView.setAdListener(null);
                containerView.destroy();
            }
            removeCount(entry.adRequest, key);
            takeAd(entry.adRequest, key);
        }
        synchronized (this) {
            // Drops the event listener stored for this key, so the next loadAd for it can store a
            // new one.
            loadersByKey.remove(key);
        }
        removeAdViews(group);
        // Clears the tag on the container the entry was last bound to, so later pause, resume or
        // destroy calls on that container return early.
        WeakReference<ViewGroup> container = entry.container;
        if (container != null) {
            ViewGroup previous = container.get();
            if (previous != null) {
                previous.setTag(null);
            }
            entry.container = null;
        }
        synchronized (this) {
            // The name state for the key goes last, after the view and listener are gone.
            countByName.remove(key);
        }
    }

    /**
     * Looks only at direct children and returns the first AdView; with no such child, or no
     * children, it returns null.
     */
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
    public AdCache getController() {
        return AdManager.instance.getConfig().adCache;
    }

    @Override
    public int getAdState() {
        return 3;
    }

    /**
     * True only when the view is non-null, is the first AdView child of the group, and its parent
     * is that group; a null view gives false.
     */
    public final boolean isAdAttached(ViewGroup viewGroup, AdView adView) {
        return adView != null && findAdView(viewGroup) == adView && adView.getParent() != null && adView.getParent() == viewGroup;
    }

    /**
     * Loads or reuses the banner for a slot. Failures reach the listener through
     * onAdFailedToLoad(null) when it is non-null, except for a key that is already showing, which
     * returns without any callback.
     */
    public void loadAd(final Context context, final CachedAdEntry entry, @Nullable final AdEventListener listener) {
        AdManager manager = AdManager.instance;
        if (!manager.isAdsEnabled()) {
            if (listener != null) {
                listener.onAdFailedToLoad(null);
            }
            return;
        }
        // An entry with no container can't be shown, so it falls through to the failure at the
        // end.
        if (entry != null && entry.getContainer() != null) {
            final String key = getOrCreateTag(entry);
            synchronized (this.lock) {
                // A key whose ad is already showing is left alone, so a visible banner is not
                // replaced.
                if (isShowing(key)) {
                    return;
                }
                if (getController().enabled) {
                    // Only the first listener stored for a key is kept; a later loadAd for the
                    // same key routes events to that first listener, not to the one passed in.
                    if (getLoaderByKey(key) == null) {
                        synchronized (this) {
                            ArrayMap<String, AdEventListener> listeners = this.loadersByKey;
                            if (listeners != null) {
                                listeners.put(key, listener);
                            }
                        }
                    }
                    setCurrentListener((AdEventListener) getLoaderByKey(key));
                }
                // Maps the key to the entry and the request state back to the key; the callbacks
                // below use both to find the current slot.
                putLoader(key, entry);
                putKey(entry.adRequest, key);
                logRequestEvent(context, entry.adRequest, entry.unitId);
            }
            // A weak reference, so the pending ad listener does not keep an Activity context
            // alive; it is checked before each use.
            final WeakReference contextRef = new WeakReference<>(context);
            if (manager.isDebugMode()) {
                // Debug builds load a fixed ad unit
                String unitId = ByteStrings.xorDecode(new byte[]{},
                        new byte[]{});
                entry.adRequest.name = unitId;
            }
            if (contextRef.get() != null) {
                AdLoadState requestState = entry.adRequest;
                if (requestState != null && !TextUtils.isEmpty(requestState.name)) {
                    // Each callback looks up the key from adState at the time it fires, so when a
                    // view has moved to another key, events reach that key's listener and entry.
                    AdListener adListener = new AdListener() {
                        public AdLoadState adState;

                        {
                            // Captures the request state once; the callbacks resolve everything
                            // else from it.
                            adState = entry.adRequest;
                        }

                        @Override
                        public void onAdClicked() {
                            String loaderTag = BannerAdManager.this.tag;
                            ByteStrings.xorDecode(new byte[]{}, new byte[]{});
                            String stateKey = BannerAdManager.this.getKey(adState);
                            AdEventListener2 eventListener = (AdEventListener) BannerAdManager.this.getLoaderByKey(stateKey);
                            AdSlotBase slot = (CachedAdEntry) BannerAdManager.this.getLoader(stateKey);
                            if (slot == null) {
                                slot = entry;
                            }
                            BannerAdManager.this.logClickEvent(context, slot.adRequest, slot.unitId);
                            if (BannerAdManager.this.getController().enabled) {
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
                            ByteStrings.xorDecode(new byte[]{},
                                    new byte[]{});
                            if (BannerAdManager.this.getController().enabled) {
                                String stateKey = BannerAdManager.this.getKey(adState);
                                AdEventListener2 eventListener = (AdEventListener) BannerAdManager.this.getLoaderByKey(stateKey);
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
                            ByteStrings.xorDecode(new byte[]{},
                                    new byte[]{});
                            String stateKey = BannerAdManager.this.getKey(adState);
                            AdLoadListener2 loadListener = (AdEventListener) BannerAdManager.this.getLoaderByKey(stateKey);
                            CachedAdEntry cachedEntry = (CachedAdEntry) BannerAdManager.this.getLoader(stateKey);
                            if (cachedEntry == null) {
                                cachedEntry = entry;
                            }
                            BannerAdManager.this.putCount(adState, stateKey, 2);
                            BannerAdManager.this.shownFlags.remove(adState);
                            BannerAdManager.this.logErrorCode(context, cachedEntry, adError == null ? -1 : adError.getCode());
                            boolean cacheEnabled = BannerAdManager.this.getController().enabled;
                            AdErrorWrapper noError = null;
                            // With caching on, a retry is scheduled through loadAdWithTimeout when
                            // the unit name is set and the context is still alive, and the key's
                            // listener is told about the failure.
                            if (cacheEnabled) {
                                if (!TextUtils.isEmpty(adState.name) && contextRef.get() != null) {
                                    Objects.requireNonNull(BannerAdManager.this.getController());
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
                            ByteStrings.xorDecode(new byte[]{}, new byte[]{});
                            String stateKey = BannerAdManager.this.getKey(adState);
                            AdEventListener2 eventListener = (AdEventListener) BannerAdManager.this.getLoaderByKey(stateKey);
                            AdSlotBase slot = (CachedAdEntry) BannerAdManager.this.getLoader(stateKey);
                            if (slot == null) {
                                slot = entry;
                            }
                            // Log the impression only once per load
                            if (BannerAdManager.this.shownFlags.get(adState) != null && Boolean.FALSE.equals(BannerAdManager.this.shownFlags.get(adState))) {
                                BannerAdManager.this.shownFlags.remove(adState);
                                BannerAdManager.this.logImpressionEvent(context, adState, slot.unitId);
                            }
                            if (BannerAdManager.this.getController().enabled) {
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
                            ByteStrings.xorDecode(new byte[]{}, new byte[]{});
                            String stateKey = BannerAdManager.this.getKey(adState);
                            AdEventListener eventListener = (AdEventListener) BannerAdManager.this.getLoaderByKey(stateKey);
                            CachedAdEntry cachedEntry = (CachedAdEntry) BannerAdManager.this.getLoader(stateKey);
                            if (cachedEntry == null) {
                                cachedEntry = entry;
                            }
                            cachedEntry.adRequest.startTime = System.currentTimeMillis();
                            AdLoadState loadedState = cachedEntry.adRequest;
                            long loadedAt = loadedState.startTime;
                            BannerAdManager.this.putCount(loadedState, stateKey, 1);
                            AdView loadedView = (AdView) BannerAdManager.this.getAd(cachedEntry.adRequest, stateKey);
                            // With caching on, the load event is logged even when no listener is
                            // stored for the key; with it off it is not logged here.
                            if (BannerAdManager.this.getController().enabled) {
                                if (eventListener != null) {
                                    BannerAdHolder bannerAdWrapper = new BannerAdHolder(loadedView);
                                    System.currentTimeMillis();
                                    eventListener.onAdLoaded(bannerAdWrapper);
                                }
                                BannerAdManager.this.logLoadEvent(context, cachedEntry.adRequest, cachedEntry.unitId);
                            } else {
                                AdLoadListener2 directListener = listener;
                                if (directListener != null) {
                                    BannerAdHolder bannerAdWrapper = new BannerAdHolder(loadedView);
                                    System.currentTimeMillis();
                                    directListener.onAdLoaded(bannerAdWrapper);
                                }
                            }
                            // Puts the loaded view into the entry's current container, which may
                            // differ from the one used at load time if resumeAd rebound it.
                            if (cachedEntry.getContainer() != null) {
                                BannerAdManager.this.attachAdView(cachedEntry.getContainer(), loadedView);
                            }
                        }

                        @Override
                        public void onAdOpened() {
                            String loaderTag = BannerAdManager.this.tag;
                            ByteStrings.xorDecode(new byte[]{}, new byte[]{});
                            if (BannerAdManager.this.getController().enabled) {
                                String stateKey = BannerAdManager.this.getKey(adState);
                                AdEventListener2 eventListener = (AdEventListener) BannerAdManager.this.getLoaderByKey(stateKey);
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
                    // A cached view gets the new listener, so its later events go through this
                    // call's routing.
                    AdView adView = (AdView) getAd(entry.adRequest, key);
                    if (adView != null) {
                        ByteStrings.xorDecode(new byte[]{}, new byte[]{});
                        adView.setAdListener(adListener);
                    } else {
                        ByteStrings.xorDecode(new byte[]{}, new byte[]{});
                    }
                    // Reuse the cached view unless it must be refreshed
                    if (getController().enabled && adView != null && !isStale(entry)) {
                        ByteStrings.xorDecode(new byte[]{}, new byte[]{});
                        logLoadEvent(context, entry.adRequest, entry.unitId);
                        // A cached view counts as usable only when the entry is not consumed and
                        // isLoaded is false; then, at count 1 with a stored listener, it is handed
                        // over at once and no network load is made.
                        if (!entry.consumed && !isLoaded(entry.adRequest, key)) {
                            if (getLoaderByKey(key) != null && getCount(entry.adRequest, key) == 1) {
                                ByteStrings.xorDecode(new byte[]{},
                                        new byte[]{});
                                if (!isLoadedState(entry.adRequest)) {
                                    logLoadEvent((Context) contextRef.get(), entry.adRequest, entry.unitId);
                                }
                                ((AdEventListener) getLoaderByKey(key)).onAdLoaded(new BannerAdHolder(adView));
                            }
                        } else {
                            ByteStrings.xorDecode(new byte[]{},
                                    new byte[]{});
                            // Otherwise a new AdView replaces the cached one and a fresh load
                            // starts.
                            replaceViewAndLoad(entry, key, adListener);
                        }
                        // The cached view is attached in either case; a new view from
                        // replaceViewAndLoad is attached later, in onAdLoaded.
                        if (entry.getContainer() != null) {
                            attachAdView(entry.getContainer(), adView);
                        }
                        return;
                    }
                    // FALSE marks an impression that has not been logged yet; onAdImpression logs
                    // it and clears it, and pauseAd logs a show failure if it is still FALSE.
                    this.shownFlags.put(entry.adRequest, Boolean.FALSE);
                    synchronized (this.lock) {
                        AdLoadState state = entry.adRequest;
                        state.errorCode = -1;
                        // A consumed entry or any count other than 0 (loaded, failed or none)
                        // starts a new load; count 0 means a load is already running.
                        if (entry.consumed || getCount(state, key) != 0) {
                            ByteStrings.xorDecode(new byte[]{},
                                    new byte[]{});
                            replaceViewAndLoad(entry, key, adListener);
                            return;
                        }
                        // A request is already running: keep the listener for later
                        ByteStrings.xorDecode(new byte[]{}, new byte[]{});
                        AdLoadState pendingState = entry.adRequest;
                        synchronized (this) {
                            HashMap<AdLoadState, AdListener> listenersByRequest = this.listenersByRequest;
                            if (listenersByRequest != null) {
                                // The stored listener is dropped by replaceViewAndLoad when the
                                // next load for this request starts.
                                listenersByRequest.put(pendingState, adListener);
                            }
                        }
                    }
                    return;
                }
            }
            // Reached when the unit name is empty or the context has been collected: the error
            // code is logged and the request marked failed (count 2).
            logErrorCode(context, entry, entry.adRequest.errorCode);
            putCount(entry.adRequest, key, 2);
            if (listener != null) {
                listener.onAdFailedToLoad(null);
            }
            return;
        }
        ByteStrings.xorDecode(new byte[]{},
                new byte[]{});
        if (listener != null) {
            listener.onAdFailedToLoad(null);
        }
    }

    /**
     * Restarts the load for an entry on its cached view. totalDelay becomes the current time,
     * which resumeAd uses to measure the 30 s reload window.
     */
    public final void reloadAd(CachedAdEntry entry) {
        synchronized (lock) {
            long currentTimeMillis = System.currentTimeMillis();
            entry.adRequest.totalDelay = currentTimeMillis;
            String key = getOrCreateTag(entry);
            putLoader(getOrCreateTag(entry), entry);
            // The timeout and any pending load are cancelled before count 0 is set, so neither can
            // act on the new attempt.
            cancelTimeout(entry.adRequest);
            cancelPendingLoad(key);
            putCount(entry.adRequest, key, 0);
            entry.consumed = false;
            putLoader(key, entry);
            BaseAdView adView = (AdView) getAd(entry.adRequest, key);
            // With no cached view nothing loads here; replaceViewAndLoad stores a view before
            // calling this.
            if (adView != null) {
                AdRequest.Builder builder = new AdRequest.Builder();
                Objects.requireNonNull(getController());
                adView.loadAd(builder.setHttpTimeoutMillis(60000).build());
            }
        }
    }

    /**
     * Builds a new AdView from the entry's size and unit name and wires the given listener to it.
     */
    public final void replaceViewAndLoad(CachedAdEntry entry, String key, AdListener adListener) {
        BaseAdView adView = new AdView(AdManager.instance.getContext());
        adView.setAdSize(entry.adSize);
        adView.setAdUnitId(entry.adRequest.name);
        adView.setAdListener(adListener);
        entry.consumed = false;
        AdLoadState state = entry.adRequest;
        synchronized (this) {
            // The pending listener stored by loadAd is dropped, since the new view now carries it.
            listenersByRequest.remove(state);
        }
        // The new view must be stored before reloadAd, which finds the view through getAd.
        putAd(entry.adRequest, key, adView);
        reloadAd(entry);
    }

    /**
     * Pauses the slot's view. The key must come from the container tag; untagged containers and
     * keys with no entry are ignored.
     */
    public void pauseAd(ViewGroup group) {
        ByteStrings.xorDecode(new byte[]{},
                new byte[]{});
        if (group.getTag() != null) {
            String key = group.getTag().toString();
            setCountByName(key, 2);
            AdSlotBase slot = (CachedAdEntry) getLoader(key);
            if (slot == null) {
                return;
            }
            BaseAdView adView = (AdView) getAd(slot.adRequest, key);
            if (adView != null) {
                adView.pause();
            }
            putKey(slot.adRequest, key);
            // With caching on, a load whose impression flag is still FALSE when paused is logged
            // as a show failure, and the flag is cleared so this is logged once.
            if (getController().enabled) {
                synchronized (lock) {
                    if (shownFlags.get(slot.adRequest) != null && Boolean.FALSE.equals(shownFlags.get(slot.adRequest))) {
                        shownFlags.remove(slot.adRequest);
                        logShowFailedEvent(AdManager.instance.getContext(), slot.adRequest, slot.unitId);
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

    /**
     * Removes the AdView children of a container; it does nothing when caching is off or the group
     * is null, so it can take the parent of a view that has none.
     */
    public final void removeAdViews(ViewGroup viewGroup) {
        if (!getController().enabled) {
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

    /**
     * Moves a cached view into a container with caching on; it does nothing when caching is off or
     * either argument is null.
     */
    public final void attachAdView(ViewGroup viewGroup, AdView adView) {
        if (!getController().enabled) {
            return;
        }
        ByteStrings.xorDecode(new byte[]{}, new byte[]{});
        synchronized (lock) {
            if (viewGroup != null && adView != null) {
                adView.resume();
                // A view already attached here only needs the resume above, so nothing is
                // re-added.
                if (isAdAttached(viewGroup, adView)) {
                    ByteStrings.xorDecode(new byte[]{}, new byte[]{});
                    return;
                }
                removeAdViews(viewGroup);
                // If the container's key is already showing, its AdView children are removed and
                // this view is not added.
                if (viewGroup.getTag() != null && isShowing(viewGroup.getTag().toString())) {
                    return;
                }
                // A view can have only one parent, so it is removed from its previous container
                // before addView.
                removeAdViews((ViewGroup) adView.getParent());
                viewGroup.addView(adView);
                viewGroup.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Resumes the slot for a container and reloads when needed; with ads off the container is
     * hidden instead.
     */
    public void resumeAd(ViewGroup group) {
        ByteStrings.xorDecode(new byte[]{},
                new byte[]{});
        AdManager manager = AdManager.instance;
        if (!manager.isAdsEnabled()) {
            group.setVisibility(View.GONE);
            return;
        }
        if (group.getTag() != null) {
            String key = group.getTag().toString();
            setCountByName(key, 1);
            CachedAdEntry entry = (CachedAdEntry) getLoader(key);
            if (entry == null) {
                return;
            }
            // Rebinds the entry to this container, so onAdLoaded and destroyAd use the container
            // currently on screen.
            entry.container = new WeakReference<>(group);
            AdView adView = (AdView) getAd(entry.adRequest, key);
            if (adView != null) {
                adView.resume();
            }
            if (getController().enabled) {
                Objects.requireNonNull(getController());
                // elapsed is the time since reloadAd last ran for this entry.
                long elapsed = System.currentTimeMillis() - entry.adRequest.totalDelay;
                Objects.requireNonNull(getController());
                // Reload when the last request is older than 30 seconds
                boolean reload;
                // For example, a last request 45,000 ms ago gives reload = true; one 10,000 ms ago
                // on an entry that is not stale gives reload = false.
                if (elapsed <= 30000L && !isStale(entry)) {
                    reload = false;
                } else {
                    reload = true;
                }
                String stateKey = getKey(entry.adRequest);
                // The key's stored listener becomes the current listener before any delivery
                // below.
                if (getCurrentListener() != getLoaderByKey(key)) {
                    setCurrentListener((AdEventListener) getLoaderByKey(key));
                }
                // The shortcuts apply only when the request state still maps to this key; a view
                // that moved to another key goes through loadAd.
                if (key.equals(stateKey)) {
                    // Count 0 means a load is in flight, and its onAdLoaded will attach the view.
                    if (getCount(entry.adRequest, key) == 0) {
                        return;
                    }
                    if (!reload) {
                        if (isAdAttached(group, adView)) {
                            return;
                        }
                        // The container has no banner while the cached one is loaded (count 1), so
                        // the cached view is handed to the listener and attached, and no new
                        // request is made.
                        if (findAdView(group) == null) {
                            if (getLoaderByKey(key) != null && getCount(entry.adRequest, key) == 1) {
                                ByteStrings.xorDecode(new byte[]{},
                                        new byte[]{});
                                if (!isLoadedState(entry.adRequest)) {
                                    logLoadEvent(manager.getContext(), entry.adRequest, entry.unitId);
                                }
                                ((AdEventListener) getLoaderByKey(key)).onAdLoaded(new BannerAdHolder(adView));
                                attachAdView(group, adView);
                            }
                            return;
                        }
                    }
                }
                putKey(entry.adRequest, key);
                // Setting consumed to reload makes loadAd take the replaceViewAndLoad path when a
                // reload is due, and reuse the cached view when it is not.
                entry.consumed = reload;
                loadAd(manager.getContext(), entry, (AdEventListener) getLoaderByKey(key));
            } else {
                // With caching off, the container's own view is resumed and reloaded in place only
                // when the entry is stale.
                putKey(entry.adRequest, key);
                BaseAdView containerView = findAdView(group);
                if (containerView != null) {
                    containerView.resume();
                    Objects.requireNonNull(getController());
                    if (isStale(entry)) {
                        logRequestEvent(manager.getContext(), entry.adRequest, entry.unitId);
                        reloadAd(entry);
                    }
                }
            }
        }
    }

    /**
     * Adapts the base loader call: the format must be a CachedAdEntry, and a non-null listener
     * must be an AdEventListener.
     */
    @Override
    public void performLoad(Context context, AdFormat format, @Nullable AdLoadListener2 listener) {
        loadAd(context, (CachedAdEntry) format, (AdEventListener) listener);
    }
}
