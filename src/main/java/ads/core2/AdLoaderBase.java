/*
 * Tracks ad loads under one of two keyings, per AdLoadState request or per string key. The
 * controller's enabled flag picks the keying on every access, so counts, ads and their get, put
 * and take helpers all branch on it. Other maps link requests to keys, keys to slots and
 * listeners, and container tags to counts, with access guarded by synchronized methods. loadQueue
 * and loadNext walk the controller's items in order through AdLoadCallback2. scheduleTimeout posts
 * a 30-second main-thread task per request, which reloads the slot when loading is allowed or else
 * reposts itself.
 */
package ads.core2;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;
import com.app.sdk.common.executor.TaskExecutorProxy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import ads.core.AdLoadState;
import ads.core.AdManager;
import ads.core.ByteStrings;
import app.ads.support.BaseApplication;

public abstract class AdLoaderBase<A, I extends AdRequestItem,
        R extends AdSlotBase, L extends AdEventListener2<A>, C extends AdCache>
        extends BaseAdLoader<A, R, L, C> {
    /**
     * Held weakly, so storing the listener here does not keep it reachable. getCurrentListener
     * returns null once it is collected.
     */
    public WeakReference<L> currentListener = null;

    /**
     * map request to load state
     */
    public ArrayMap<AdLoadState, Integer> requestCounts = new ArrayMap<>();

    /**
     * map request key to load state
     */
    public ArrayMap<String, Integer> keyCounts = new ArrayMap<>();
    /**
     * map key to slot
     */
    public HashMap<String, R> loadedByKey = new HashMap<>();

    public HashMap<AdLoadState, AdListener> listenersByRequest = new HashMap<>();
    /**
     * map id to callback
     */
    public ArrayMap<String, L> loadersByKey = new ArrayMap<>();
    /**
     * map id to ad
     */
    public ArrayMap<String, A> adsByKey = new ArrayMap<>();
    /**
     * Holds at most one delayed reload task per request, so cancelTimeout can take it off the main
     * thread.
     */
    public final HashMap<AdLoadState, Runnable> pendingTimeouts = new HashMap<>();
    /**
     * map request to key
     */
    public ArrayMap<AdLoadState, String> keyByRequest = new ArrayMap<>();
    /**
     * Counts keyed by container tag. isShowing treats the values 2 and 3 as showing, and a missing
     * tag reads as 0.
     */
    public ArrayMap<String, Integer> countByName = new ArrayMap<>();
    /**
     * Working copy of the controller's items. loadQueue refills it, and AdLoadCallback2 removes
     * entries from its head.
     */
    public final ArrayList<I> queue = new ArrayList<>();

    @Nullable
    public synchronized L getLoaderByKey(String key) {
        return loadersByKey.get(key);

    }

    public synchronized L getCurrentListener() {
        return this.currentListener == null ? null : this.currentListener.get();
    }

    @Nullable
    public synchronized AdListener getListener(AdLoadState request) {
        return listenersByRequest.get(request);
    }

    public synchronized int getCountByName(String id) {
        return countByName.get(id) == null ? 0 : countByName.get(id);
    }

    /**
     * Compares by identity, not equals, so only the very AdLoadState object held by a loaded slot
     * matches.
     */
    public synchronized boolean isLoadedState(AdLoadState currentRequest) {
        for (Map.Entry<String, R> entry : loadedByKey.entrySet()) {
            if (entry.getValue().adRequest == currentRequest) {
                return true;
            }
        }
        return false;
    }

    public synchronized boolean isShowing(String unitId) {
        return getCountByName(unitId) == 2 || getCountByName(unitId) == 3;
    }

    /**
     * The check is inclusive. With a 30000 ms timeout, a request started exactly 30000 ms ago is
     * already expired.
     */
    public boolean isExpired(AdLoadState request) {
        return System.currentTimeMillis() - request.startTime >= getController().getTimeout();
    }

    /**
     * A slot with no request counts as stale.
     */
    public boolean isStale(R loader) {
        if (loader.adRequest == null) {
            return true;
        }
        return System.currentTimeMillis() - loader.adRequest.startTime >= getController().getTimeout();
    }

    public final void loadNext(I item, Runnable runnable) {
        loadItem(item, new AdLoadCallback2(this, runnable));
    }

    /**
     * getCount returns -1 for a missing entry, so a request never counted reports loaded, as does
     * one counted 2.
     */
    public boolean isLoaded(AdLoadState request, String id) {
        return getCount(request, id) == 2 || getCount(request, id) == -1;
    }

    /**
     * Load queue of the data
     */
    public void loadQueue(Runnable runnable) {
        // Refills the queue from the controller's items and loads the first one. The callback then
        // loads each later item and runs runnable once the queue is empty. With no items, runnable
        // runs at once.
        ByteStrings.xorDecode(new byte[]{}, new byte[]{});
        queue.clear();
        if (getController().items.isEmpty()) {
            runnable.run();
            return;
        }
        queue.addAll(getController().items);
        I item = queue.remove(0);
        loadItem(item, new AdLoadCallback2(this, runnable));
    }


    public synchronized void removeCount(AdLoadState request, String id) {
        C controller = getController();
        if (controller.enabled) {
            requestCounts.remove(request);
        } else {
            keyCounts.remove(id);
        }
    }

    @Nullable
    public synchronized A takeAd(AdLoadState request, String key) {
        C controller = getController();
        if (controller.enabled) {
            // Per-request ads come out through removeAd, and per-key ads come out of adsByKey.
            return removeAd(request);
        } else {
            return adsByKey.remove(key);
        }
    }

    public synchronized void cancelTimeout(AdLoadState request) {
        if (pendingTimeouts.get(request) == null) return;
        ByteStrings.xorDecode(new byte[]{}, new byte[]{});
        TaskExecutorProxy.getInstance().cancelMainThread(pendingTimeouts.get(request));
        pendingTimeouts.remove(request);
    }


    public synchronized void putKey(AdLoadState request, String id) {
        this.keyByRequest.put(request, id);
    }

    /**
     * Like removeCount, getCount, putAd and takeAd, this stores per request when the controller is
     * enabled and per key otherwise. Entries stored under the other keying are not seen after the
     * flag changes.
     */
    public synchronized void putCount(AdLoadState request, String id, int value) {
        C controller = getController();
        if (controller.enabled) {
            this.requestCounts.put(request, value);
        } else {
            this.keyCounts.put(id, value);
        }
    }

    public synchronized void setCurrentListener(L listener) {
        this.currentListener = new WeakReference<>(listener);
    }

    public synchronized void setCountByName(String container, int count) {
        this.countByName.put(container, count);
    }

    public synchronized void scheduleTimeout(Context context, R loader, L listener) {
        final AdLoadState request = loader.adRequest;
        // Cancels any earlier task for this request first, so two reload tasks never run for one
        // request. When ads are disabled, nothing new is posted.
        cancelTimeout(request);
        if (!AdManager.instance.isAdsEnabled()) {
            return;
        }
        ByteStrings.xorDecode(new byte[]{}, new byte[]{});
        WeakReference<Context> contextRef = new WeakReference<>(context);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // A collected context ends the cycle with onAdFailedToLoad(null) and no retry.
                if (contextRef.get() == null) {
                    if (listener != null) {
                        listener.onAdFailedToLoad(null);
                    }
                    return;
                }
                synchronized (lock) {
                    String id = getKey(loader.adRequest);
                    // The request has no key yet, so this tries again in 30 seconds instead of
                    // giving up.
                    if (TextUtils.isEmpty(id)) {
                        ByteStrings.xorDecode(new byte[]{}, new byte[]{});
                        // retry in 30 seconds
                        TaskExecutorProxy.getInstance().postToMainThreadDelayed(this, 30000L);
                        return;
                    }
                    // Looks the slot up again by key, so a slot missing from loadedByKey ends the
                    // cycle.
                    R loaderById = getLoader(id);
                    if (loaderById == null) {
                        return;
                    }
                    boolean canLoad = true;
                    // Application state 4 or 5, no network, or the container tag showing (count 2
                    // or 3) each postpone the load. A container without a tag is checked under the
                    // empty string.
                    if (AdManager.instance.application != null
                            && (BaseApplication.state == 4 || BaseApplication.state == 5)) {
                        canLoad = false;
                    } else if (!DateHelper.isNetworkAvailable(contextRef.get()) ||
                            isShowing((loaderById.getContainer() == null || loaderById.getContainer().getTag() == null) ? "" : loaderById.getContainer().getTag().toString())) {
                        canLoad = false;
                    }
                    if (canLoad) {
                        ByteStrings.xorDecode(new byte[]{}, new byte[]{});
                        // Marks the slot consumed before reloading it with the application
                        // context.
                        loaderById.consumed = true;
                        performLoad(contextRef.get().getApplicationContext(), loaderById, listener);
                    } else {
                        ByteStrings.xorDecode(new byte[]{}, new byte[]{});
                        // Reposts the same runnable, which is still in pendingTimeouts, so
                        // cancelTimeout can stop these 30-second retries.
                        TaskExecutorProxy.getInstance().postToMainThreadDelayed(this, 30000L);
                    }
                }
            }
        };
        // Removing and then putting leaves exactly one entry for this request: the new runnable.
        pendingTimeouts.remove(request);
        pendingTimeouts.put(request, runnable);
        TaskExecutorProxy.getInstance().postToMainThreadDelayed(runnable, 30000L);
    }


    public synchronized void putLoader(String id, R loader) {
        this.loadedByKey.put(id, loader);
    }

    public synchronized void putAd(AdLoadState request, String id, A ad) {
        C controller = getController();
        if (controller.enabled) {
            cacheAd(request, ad);
        } else {
            this.adsByKey.put(id, ad);
        }
    }

    @Nullable
    public synchronized String getKey(AdLoadState request) {
        return keyByRequest.get(request);
    }

    /***
     * 设置容器的唯一标识
     */
    public String getOrCreateTag(R loader) {
        // A slot without a container gets the empty string. A null or empty tag is replaced with a
        // new id from newRequestId, so later calls return the same tag.
        if (loader.getContainer() == null) return "";
        if (loader.getContainer().getTag() == null || loader.getContainer().getTag().equals("")) {
            loader.getContainer().setTag(newRequestId());
        }
        return loader.getContainer().getTag().toString();
    }

    public synchronized int getCount(AdLoadState request, String id) {
        C controller = getController();
        if (controller.enabled) {
            // Returns -1 when there is no entry under the active keying.
            return this.requestCounts.get(request) == null ? -1 : this.requestCounts.get(request);
        } else {
            return this.keyCounts.get(id) == null ? -1 : this.keyCounts.get(id);
        }
    }

    @Nullable
    public synchronized R getLoader(String key) {
        return this.loadedByKey.get(key);
    }

    public abstract void loadItem(I item, @Nullable AdEventListener2<A> callback);

    public A getAd(AdLoadState request, String id) {
        if (request == null) {
            return null;
        }
        C controller = getController();
        if (controller.enabled) {
            if (getCachedAd(request) != null) {
                return getCachedAd(request);
            } else {
                // The per-request lookup falls back to scanning adCache by identity and re-caches
                // a non-null match through cacheAd.
                for (Map.Entry<AdLoadState, A> entry : adCache.entrySet()) {
                    if (request == entry.getKey()) {
                        if (entry.getValue() != null) {
                            cacheAd(request, entry.getValue());
                            return entry.getValue();
                        }
                    }
                }
                return null;
            }
        } else {
            return adsByKey.get(id);
        }
    }
}
