/*
 * Generic base for ad format loaders: it keeps loaded ads keyed by AdLoadState, schedules delayed
 * and retried loads, and sends analytics events. loadAdWithTimeout cancels any earlier runnable
 * for the same key, then posts a new one after getRetryDelay. When it runs, it calls the
 * subclass's performLoad if the context still exists, the application state does not postpone, and
 * the network is up; otherwise it reposts itself. Listeners such as AdLoadListener report results
 * back through cacheAd and removeAd. Every log method funnels into sendAnalyticsEvent, which
 * checks its inputs before logging to FirebaseAnalytics.
 */
package ads.core2;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;

import ads.core.AdLoadState;
import ads.core.AdManager;
import ads.core.ByteStrings;
import ads.core.InstanceHolder;
import ads.core.ConfigHolder.AdConfig;
import com.app.sdk.common.executor.TaskExecutorProxy;
import app.ads.support.BaseApplication;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public abstract class BaseAdLoader<
        A,
        LC extends AdFormat,
        LCB extends AdLoadListener2<A>,
        IC extends AdController
        > {

    /**
     * Simple name of the runtime subclass, not of BaseAdLoader.
     */
    public final String tag = getClass().getSimpleName();
    public final Object lock = new Object();
    /**
     * Loaded ads keyed by their load state. Every access locks the map itself, because ArrayMap is
     * not thread-safe.
     */
    public final ArrayMap<AdLoadState, A> adCache = new ArrayMap<>();
    /**
     * Scheduled load runnables by caller key. They are read and written only inside the
     * synchronized methods, so they share the loader's monitor rather than adCache's.
     */
    public final HashMap<Object, Runnable> pendingRunnables = new HashMap<>();
    public final HashMap<AdLoadState, Boolean> shownFlags = new HashMap<>();

    /* ---------------- INSTANCE ---------------- */


    public abstract IC getController();

    /**
     * FullScreenListener treats the values 0, 1 and 2 as states that allow stamping the last load
     * time.
     */
    public abstract int getAdState();

    /* ---------------- CACHE ---------------- */

    public void cacheAd(AdLoadState r, A ad) {
        synchronized (adCache) {
            adCache.put(r, ad);
        }
    }

    @Nullable
    public A getCachedAd(AdLoadState r) {
        synchronized (adCache) {
            return adCache.get(r);
        }
    }

    /**
     * Returns the removed ad, or null if nothing was cached for that state.
     */
    public A removeAd(AdLoadState r) {
        synchronized (adCache) {
            return adCache.remove(r);
        }
    }

    /* ---------------- CORE ---------------- */

    public abstract void performLoad(Context context, LC config, @Nullable LCB listener);

    public AdConfig getAdConfig() {
        return AdManager.instance.getConfig();
    }

    // Delay grows exponentially with the number of attempts
    public long getRetryDelay(AdLoadState attempt) {
        // Example: intervalMs 1000, retryLimit 2, attempts 3 gives 1000 * 2^3 = 8000 ms. With
        // attempts 0 the factor is 1, so the first post waits exactly intervalMs.
        return getAdConfig().intervalMs * (long) Math.pow(getAdConfig().retryLimit, attempt.attempts);
    }


    /**
     * Each call yields a new random UUID string passed through replace. AdLoadListener uses it to
     * fill an empty source.
     */
    public String newRequestId() {
        return UUID.randomUUID().toString().replace(ByteStrings.xorDecode(new byte[]{}, new byte[]{}), "");
    }

    public synchronized void loadAdWithTimeout(
            Context context, AdFormat config, Object key, AdLoadListener2 listener
    ) {
        // Cancelling comes before the enabled check, so a call made while ads are disabled still
        // clears an earlier scheduled load for this key.
        cancelPendingLoad(key);
        if (!AdManager.instance.isAdsEnabled()) return;

        ByteStrings.xorDecode(new byte[]{}, new byte[]{});
        // The context is held weakly so a pending load does not keep an Activity alive.
        WeakReference<Context> ctxRef = new WeakReference<>(context);
        Runnable loadRunnable = new Runnable() {
            @Override
            public void run() {
                // Once the context is gone, the listener gets a null failure and the runnable
                // stops reposting itself.
                if (ctxRef.get() == null) {
                    if (listener != null) listener.onAdFailedToLoad(null);
                    return;
                }

                // Application states 4 and 5 postpone the load
                boolean postponed = false;
                if (AdManager.instance.application != null) {
                    int state = BaseApplication.state;
                    // The state is consulted only when AdManager has an application; without one,
                    // loading is never postponed.
                    postponed = state == 4 || state == 5;
                }
                if (!postponed && DateHelper.isNetworkAvailable(ctxRef.get())) {
                    ByteStrings.xorDecode(new byte[]{}, new byte[]{});
                    // The consumed flag is cleared before the config goes to performLoad, which
                    // receives the application context rather than the caller's.
                    config.consumed = false;
                    performLoad(ctxRef.get().getApplicationContext(), (LC) config, (LCB) listener);
                    return;
                }

                ByteStrings.xorDecode(new byte[]{}, new byte[]{});
                // Reposts this same runnable object, which is still the value in pendingRunnables,
                // so cancelPendingLoad can remove the retry. The delay is recomputed from the
                // request's current attempts.
                TaskExecutorProxy.getInstance().postToMainThreadDelayed(this, getRetryDelay(config.adRequest));
            }
        };
        pendingRunnables.remove(key);
        // A null key or an empty String key gets no scheduled load, though the earlier one was
        // still cancelled.
        if (key == null) return;
        if (key instanceof String) {
            if (TextUtils.isEmpty(key.toString()))
                return;
        }
        pendingRunnables.put(key, loadRunnable);
        // Even the first attempt is delayed by getRetryDelay rather than run at once.
        TaskExecutorProxy.getInstance().postToMainThreadDelayed(loadRunnable, getRetryDelay(config.adRequest));

    }

    /**
     * Removes the key's runnable from both the executor and the map. It does nothing when the key
     * is absent or mapped to null.
     */
    public synchronized void cancelPendingLoad(Object key) {
            if (pendingRunnables.get(key) != null) {

                ByteStrings.xorDecode(new byte[]{}, new byte[]{});
                TaskExecutorProxy proxy = TaskExecutorProxy.getInstance();
                Runnable runnable = pendingRunnables.get(key);
                proxy.cancelMainThread(runnable);
                pendingRunnables.remove(key);
            }
    }

    /* ---------------- LOGGING ---------------- */


    public void logLoadEvent(Context context, AdLoadState adRequest, String adType) {
        // Like the other log methods below, this only picks an event label and hands it to
        // sendAnalyticsEvent, which does all the checking.
        ByteStrings.xorDecode(new byte[]{}, new byte[]{});
        String event = ByteStrings.xorDecode(new byte[]{}, new byte[]{});
        sendAnalyticsEvent(context, adRequest, adType, event);
    }

    public void logRequestEvent(Context context, AdLoadState adRequest, String adType) {
        ByteStrings.xorDecode(new byte[]{}, new byte[]{});
        String event = ByteStrings.xorDecode(new byte[]{}, new byte[]{});
        sendAnalyticsEvent(context, adRequest, adType, event);
    }

    public void logErrorCode(Context context, AdSlotInfo adSlotInfo, int error) {

        // Code -1 chooses between two events depending on whether the network is available. Any
        // other code is sent with the number appended to its label, e.g. 3 gives label + "3".
        if (error == -1) {
            if (!DateHelper.isNetworkAvailable(context)) {
                ByteStrings.xorDecode(new byte[]{}, new byte[]{});
                sendAnalyticsEvent(context, adSlotInfo.adRequest, adSlotInfo.unitId, ByteStrings.xorDecode(new byte[]{}, new byte[]{}));
            } else {
                ByteStrings.xorDecode(new byte[]{}, new byte[]{});
                sendAnalyticsEvent(context, adSlotInfo.adRequest, adSlotInfo.unitId, ByteStrings.xorDecode(new byte[]{}, new byte[]{}));
            }
        } else {
            ByteStrings.xorDecode(new byte[]{}, new byte[]{});
            sendAnalyticsEvent(context, adSlotInfo.adRequest, adSlotInfo.unitId, ByteStrings.xorDecode(new byte[]{}, new byte[]{}) + error);

        }
        // A null adRequest also makes sendAnalyticsEvent return early, so in that case nothing is
        // logged or stored.
        if (adSlotInfo.adRequest != null) {
            adSlotInfo.adRequest.errorCode = error;
        }

    }

    public void logImpressionEvent(Context context, AdLoadState adRequest, String adType) {
        ByteStrings.xorDecode(new byte[]{}, new byte[]{});
        String event = ByteStrings.xorDecode(new byte[]{}, new byte[]{});
        sendAnalyticsEvent(context, adRequest, adType, event);
    }

    public void logClickEvent(Context context, AdLoadState loadState, String unitId) {
        ByteStrings.xorDecode(new byte[]{}, new byte[]{});
        String event = ByteStrings.xorDecode(new byte[]{}, new byte[]{});
        sendAnalyticsEvent(context, loadState, unitId, event);
    }

    public void logCloseEvent(Context context, AdLoadState loadState, String unitId) {
        ByteStrings.xorDecode(new byte[]{}, new byte[]{});
        String event = ByteStrings.xorDecode(new byte[]{}, new byte[]{});
        sendAnalyticsEvent(context, loadState, unitId, event);
    }


    public void logShowFailedEvent(Context context, AdLoadState loadState, String unitId) {
        ByteStrings.xorDecode(new byte[]{}, new byte[]{});
        String event = ByteStrings.xorDecode(new byte[]{}, new byte[]{});
        sendAnalyticsEvent(context, loadState, unitId, event);
    }

    public final void sendAnalyticsEvent(Context context, AdLoadState adLoadState, String adType, String event) {
        // Any missing piece drops the event silently; nothing is thrown or retried.
        if (context == null
                || adLoadState == null
                || TextUtils.isEmpty(adType)
                || TextUtils.isEmpty(adLoadState.name)
                || TextUtils.isEmpty(event)) {
            return;
        }

        // adType and event are Strings, so those entries go through the putString branch below.
        HashMap<String, Object> params = new HashMap<>();
        params.put(ByteStrings.xorDecode(new byte[]{}, new byte[]{}), adType);
        params.put(ByteStrings.xorDecode(new byte[]{}, new byte[]{}), adLoadState.name);
        params.put(ByteStrings.xorDecode(new byte[]{}, new byte[]{}), event);

        // Make sure the shared holder exists before logging
        InstanceHolder holder;
        // Creates the shared holder lazily under the class lock, so concurrent callers all get the
        // same instance.
        synchronized (InstanceHolder.class) {
            if (InstanceHolder.instance == null) {
                InstanceHolder.instance = new InstanceHolder();
            }
            holder = InstanceHolder.instance;
        }
        String eventName = ByteStrings.xorDecode(new byte[]{}, new byte[]{});
        Objects.requireNonNull(holder);
        // An empty event name skips logging entirely.
        if (!TextUtils.isEmpty(eventName)) {
            // Any Throwable from building the Bundle or from FirebaseAnalytics is printed and
            // swallowed, so it never reaches the ad callbacks that called the log method.
            try {
                Bundle bundle = new Bundle();
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    // Order matters: String is checked before CharSequence, and Serializable is
                    // last as the broadest case. A value that matches no branch is left out of the
                    // Bundle.
                    if (value instanceof Byte) {
                        bundle.putByte(key, (Byte) value);
                    } else if (value instanceof String) {
                        bundle.putString(key, (String) value);
                    } else if (value instanceof Character) {
                        bundle.putChar(key, (Character) value);
                    } else if (value instanceof Short) {
                        bundle.putShort(key, (Short) value);
                    } else if (value instanceof Float) {
                        bundle.putFloat(key, (Float) value);
                    } else if (value instanceof CharSequence) {
                        bundle.putCharSequence(key, (CharSequence) value);
                    } else if (value instanceof Parcelable) {
                        bundle.putParcelable(key, (Parcelable) value);
                    } else if (value instanceof Parcelable[]) {
                        bundle.putParcelableArray(key, (Parcelable[]) value);
                    } else if (value instanceof ArrayList) {
                        // An ArrayList is stored as a Parcelable list without checking its
                        // elements.
                        bundle.putParcelableArrayList(key, (ArrayList) value);
                    } else if (value instanceof SparseArray) {
                        bundle.putSparseParcelableArray(key, (SparseArray) value);
                    } else if (value instanceof Serializable) {
                        bundle.putSerializable(key, (Serializable) value);
                    }
                }
                FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
