/*
 * Decides whether an ad request needs a new load or can be answered from the cache, and routes
 * load results to callers. load checks the context and request name, then uses shouldRefresh to
 * choose. Either loadAd takes the lock, re-validates and forces loadInternal, or the request is
 * answered at once: in state 0 the callback is parked in pendingListener, and in any other state
 * it receives the cached ad. onLoadError later gives a parked listener the error once. isReady and
 * isAvailable read the same state and cache.
 */
package ads.core2;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.LoadAdError;

import java.lang.ref.WeakReference;

import ads.core.AdLoadState;
import ads.core.AdManager;
import ads.core.ByteStrings;

public abstract class AdFlags<A, LoadData extends AdData, LoadCallback extends AdSource<A>, ShowCallback extends AdEventListener<A>, ShowRequest extends AdShowRequest, Controller extends AdControllerBase> extends BaseAdLoader<A, LoadData, LoadCallback, Controller> {

    /**
     * Holds the callback parked while a request is in state 0. A later parked callback replaces an
     * earlier one, and onLoadError consumes it and clears it.
     */
    public LoadCallback pendingListener = null;
    /**
     * This field is static, so it is shared by every instance. AdManagerBase.isOlderThan measures
     * staleness from it.
     */
    public static long sLastLoadTime = 0;
    public static boolean sLoading = false;


    public void load(Context context, AdLoadState request, @Nullable LoadCallback adListener) {
        WeakReference<Context> contextReference = new WeakReference<>(context);
        if (contextReference.get() == null || request == null || TextUtils.isEmpty(request.name)) {
            if (adListener != null) {
                adListener.onAdFailedToLoad(null);
            }
            return;
        }
        if (shouldRefresh(request)) {
            ByteStrings.xorDecode(new byte[]{}, new byte[]{});
            loadAd(contextReference.get(), request, adListener);
        } else {
            ByteStrings.xorDecode(new byte[]{}, new byte[]{});
            // Any other state that reaches this branch has a cached ad, because shouldRefresh
            // returns true when the state is not 0 and nothing is cached.
            if (request.state == 0) {
                // set callback listener
                this.pendingListener = adListener;
            } else {
                if (adListener != null) {
                    adListener.onAdLoaded(new ValueHolder<>(getCachedAd(request)));
                }
            }
        }
    }


    /**
     * Example: state 1 with an ad cached and the delay still pending gives false. State 1 with
     * nothing cached gives true. State 0 with nothing cached gives false, because a load is
     * already running.
     */
    public boolean shouldRefresh(AdLoadState currentRequest) {
        boolean shouldRefresh = false;
        if ((currentRequest != null)
                && (currentRequest.state == -1
                || currentRequest.state == 2
                || currentRequest.isDelayElapsed())) {
            return true;
        }
        // Not loading and nothing cached
        if (currentRequest.state != 0 && getCachedAd(currentRequest) == null) {
            shouldRefresh = true;
        }
        return shouldRefresh;
    }

    /**
     * Each parked listener hears at most one error, since the field is cleared even when it was
     * already null.
     */
    public void onLoadError(@NonNull LoadAdError loadAdError) {
        if (this.pendingListener != null) {
            this.pendingListener.onAdFailedToLoad(new AdErrorInfo(loadAdError.getCode(), loadAdError.getDomain(), loadAdError.getMessage()));
        }
        this.pendingListener = null;
    }


    public void loadAd(Context context, AdLoadState currentRequest, @Nullable LoadCallback adLoadCallback) {
        synchronized (lock) {
            ByteStrings.xorDecode(new byte[]{}, new byte[]{});
            WeakReference<Context> contextRef = new WeakReference<>(context);
            if (contextRef.get() == null || currentRequest == null || TextUtils.isEmpty(currentRequest.name)) {
                ByteStrings.xorDecode(new byte[]{}, new byte[]{});
                if (adLoadCallback != null) {
                    adLoadCallback.onAdFailedToLoad(null);
                }
                return;
            }
            // Passes the application context, so the load keeps no reference to the caller's
            // context. forceLoad is true, so loadInternal skips its own refresh check.
            loadInternal(contextRef.get().getApplicationContext(), currentRequest, true, adLoadCallback);
        }
    }


    /**
     * Unlike isAvailable, this also requires a non-empty request name.
     */
    public boolean isReady(AdLoadState currentRequest) {
        if (getCachedAd(currentRequest) == null) {
            ByteStrings.xorDecode(new byte[]{}, new byte[]{});
        }
        return !TextUtils.isEmpty(currentRequest.name)
                && getCachedAd(currentRequest) != null
                && currentRequest.state == 1
                && !currentRequest.isDelayElapsed();
    }


    public boolean isAvailable(AdLoadState currentRequest) {
        return getCachedAd(currentRequest) != null
                && currentRequest.state == 1
                && !currentRequest.isDelayElapsed();
    }


    public void loadInternal(Context context, AdLoadState currentRequest, boolean forceLoad, @Nullable LoadCallback adLoadCallback) {
        if (!AdManager.instance.isAdsEnabled()) {
            if (adLoadCallback != null) {
                adLoadCallback.onAdFailedToLoad(null);
            }
            return;
        }
        // Without forceLoad, this repeats load's choice between parking the callback and answering
        // from the cache. Otherwise it builds data with createAdData and passes it to performLoad.
        if (!forceLoad && !shouldRefresh(currentRequest)) {
            ByteStrings.xorDecode(new byte[]{}, new byte[]{});
            if (currentRequest.state == 0) {
                this.pendingListener = adLoadCallback;
            } else {
                if (adLoadCallback != null) {
                    adLoadCallback.onAdLoaded(new ValueHolder<>(getCachedAd(currentRequest)));
                }
            }
        } else {
            LoadData loadData = createAdData(currentRequest, forceLoad);
            performLoad(context, loadData, adLoadCallback);
        }
    }

    public abstract LoadData createAdData(AdLoadState currentRequest, boolean forceLoad);

    /***
     * load without callbacks
     * @param context    context
     * @param currentRequest request
     */
    public void load(Context context, AdLoadState currentRequest) {
        ByteStrings.xorDecode(new byte[]{}, new byte[]{});
        // With a null callback, a request in state 0 overwrites pendingListener with null and
        // drops any callback parked earlier.
        load(context, currentRequest, null);
    }


}
