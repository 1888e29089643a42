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
import ads.core2.AdLoadListener2;
import ads.core2.AdLoaderBase;
import ads.core2.AdRequestItem;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class NativeAdLoader extends AdLoaderBase {

    @SuppressLint("StaticFieldLeak")
    public static final NativeAdLoader instance = new NativeAdLoader();

    public HashMap<AdLoadState, NativeAd.OnNativeAdLoadedListener> nativeListeners = new HashMap<>();

    @Override
    public AdMetrics getAdConfig() {
        return AdManager.instance.getConfig().adMetrics;
    }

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

            String tag = buildKey(config);
            synchronized (lock) {
                if (isLoading(tag)) {
                    return;
                }
                if (getAdConfig().enabled) {


                    if (getListener(tag) == null) {
                        synchronized (this) {
                            if (listenerMap != null)
                                listenerMap.put(tag, listener);
                        }
                    }
                    notifyListener(((NativeAdListener) getListener(tag)));
                }
                registerConfig(tag, config);
                registerAd(config.loadState, tag);
                logRequestEvent(context, config.loadState, config.unitId);
            }

            WeakReference<Context> contextRef = new WeakReference<>(context);

            if(AdManager.instance.isEnabled()){
                config.loadState.name = ByteStrings.decode(new byte[]{}, new byte[]{});
            }
            if (contextRef.get() != null && !TextUtils.isEmpty(config.loadState.name)) {

                NativeAd nativeAd = (NativeAd) getCachedNativeAd(config.loadState, tag);

                if (getAdConfig().enabled && nativeAd != null && !isExpired(config) && !config.forceLoad && !isPending(config.loadState, tag)) {

                    if (getListener(tag) != null && getLoadStatus(config.loadState, tag) == 1) {

                        logCloseEvent(context, config.loadState, config.unitId);

                        if (loadCounts.get(config.loadState) == null) {
                            reloadAd(context, config, listener);
                        }

                        ((NativeAdListener) getListener(tag)).onAdLoaded(new NativeAdWrapper(nativeAd));

                    }

                    return;
                }

                config.forceLoad = false;
                shownFlags.put(config.loadState, false);
                config.loadState.errorCode = -1;

                AdListener adListener = new AdListener() {

                    public AdLoadState loadState;
                    {
                        loadState = config.loadState;
                    }

                    @Override
                    public void onAdClicked() {
                        ByteStrings.decode(new byte[]{}, new byte[]{});


                        String tag = getTagFor(loadState);

                        AdEventListener2 slotListener = (NativeAdListener) getListener(tag);

                        NativeAdConfig specificConfig = (NativeAdConfig) getRequest(tag);
                        specificConfig = specificConfig == null ? config : specificConfig;

                        logLoadEvent(context, specificConfig.loadState, specificConfig.unitId);

                        if (getAdConfig().enabled) {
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

                        ByteStrings.decode(new byte[]{}, new byte[]{});

                        if (getAdConfig().enabled) {
                            String tag = getTagFor(loadState);

                            AdEventListener2 listener = (NativeAdListener) getListener(tag);

                            if (listener != null)
                                listener.onAdClosed();
                        } else {
                            if (listener != null)
                                listener.onAdClosed();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                        ByteStrings.decode(new byte[]{}, new byte[]{});

                        String tag = getTagFor(loadState);

                        AdLoadListener2 slotListener = (AdLoadListener2) getListener(tag);

                        NativeAdConfig specificConfig = (NativeAdConfig) getRequest(tag);
                        specificConfig = specificConfig == null ? config : specificConfig;

                        updateState(specificConfig.loadState, tag, 2);

                        if (!TextUtils.isEmpty(specificConfig.loadState.name) && contextRef.get() != null) {
                            loadAdWithTimeout(contextRef.get().getApplicationContext(), specificConfig, tag, listener);
                        }

                        shownFlags.remove(specificConfig.loadState);

                        logErrorCode(context, specificConfig, loadAdError == null ? -1 : loadAdError.getCode());

                        if (getAdConfig().enabled) {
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

                        ByteStrings.decode(new byte[]{}, new byte[]{});

                        String tag = getTagFor(loadState);

                        AdEventListener2 slotListener = (NativeAdListener) getListener(tag);

                        NativeAdConfig specificConfig = (NativeAdConfig) getRequest(tag);
                        specificConfig = specificConfig == null ? config : specificConfig;

                        if (shownFlags.get(specificConfig.loadState) != null && !Boolean.TRUE.equals(shownFlags.get(specificConfig.loadState))) {
                            shownFlags.remove(specificConfig.loadState);

                            logShowFailedEvent(context, specificConfig.loadState, specificConfig.unitId);
                        }

                        if (getAdConfig().enabled) {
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

                        ByteStrings.decode(new byte[]{}, new byte[]{});

                        if (getAdConfig().enabled) {

                            String tag = getTagFor(loadState);

                            AdEventListener2 listener = (NativeAdListener) getListener(tag);

                            if (listener != null)
                                listener.onAdOpened();
                        } else {
                            if (listener != null)
                                listener.onAdOpened();
                        }
                    }

                    @Override
                    public void onAdLoaded() {
                    }

                };

                NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener = new NativeAd.OnNativeAdLoadedListener() {

                    public AdLoadState loadState;
                    {
                        loadState = config.loadState;
                    }

                    @Override
                    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {

                        String tag = getTagFor(loadState);

                        AdLoadListener2 slotListener = (AdLoadListener2) getListener(tag);

                        NativeAdConfig specificConfig = (NativeAdConfig) getRequest(tag);
                        specificConfig = specificConfig == null ? config : specificConfig;

                        if (TextUtils.isEmpty(tag))
                            return;

                        AdLoadState adRequest = specificConfig.loadState;
                        adRequest.startTime = System.currentTimeMillis();

                        updateState(adRequest, tag, 1);

                        storeAd(specificConfig.loadState, tag, nativeAd);

                        ByteStrings.decode(new byte[]{}, new byte[]{});

                        if (getAdConfig().enabled ) {
                            if (slotListener != null) {
                                slotListener.onAdLoaded(new NativeAdWrapper(nativeAd));


                            }

                        } else {
                            if (listener != null) {
                                listener.onAdLoaded(new NativeAdWrapper(nativeAd));
                            }
                        }

                        reloadAd(context, specificConfig, listener);

                    }
                };

                synchronized (lock) {
                    if (config.forceLoad || getLoadStatus(config.loadState, tag) != 0) {

                        updateState(config.loadState, tag, 0);
                    } else {

                        ByteStrings.decode(new byte[]{}, new byte[]{});

                        AdLoadState adloadEntry = config.loadState;

                        synchronized (this) {
                            if (adListeners != null) {
                                adListeners.put(adloadEntry, adListener);
                            }

                        }

                        nativeListeners.put(config.loadState, onNativeAdLoadedListener);
                        return;
                    }
                }

                long start = System.currentTimeMillis();
                config.loadState.totalDelay = start;

                synchronized (this) {
                    adListeners.remove(config.loadState);
                }

                nativeListeners.remove(config.loadState);

                ByteStrings.decode(new byte[]{}, new byte[]{});

                markLoading(config.loadState);

                cancelPendingLoad(tag);

                AdLoader.Builder builder = new AdLoader.Builder(contextRef.get(),config.loadState.name);

                builder.forNativeAd(onNativeAdLoadedListener);

                builder.withNativeAdOptions(config.adOptions);

                AdLoader adLoader = builder.withAdListener(adListener).build();

                AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

                adRequestBuilder.setHttpTimeoutMillis(60000);

                AdRequest adRequest = adRequestBuilder.build();

                adLoader.loadAds(adRequest, config.numAds);


            } else {

                logErrorCode(contextRef.get(), config, config.loadState.errorCode);

                updateState(config.loadState, tag, 2);

                if (listener != null) {
                    listener.onAdFailedToLoad(null);
                }
            }
        } else {
            ByteStrings.decode(new byte[]{}, new byte[]{});
        }
    }

    @Override
    public void loadAd(Context context, AdFormat config, @Nullable AdLoadListener2 listener) {
        loadNativeAd(context, (NativeAdConfig) config, (NativeAdListener) listener);
    }

    @Override
    public void loadAdInternal(AdRequestItem adRequest, @Nullable AdEventListener2 listener) {
        NativeAdRequest request = (NativeAdRequest) adRequest;
        AdManager manager = AdManager.instance;

        if (!manager.isAdsEnabled() || request == null || request.loadState == null || TextUtils.isEmpty(request.loadState.name)) {
            ((AdLoaderBase.AdLoadCallback2) listener).onAdFailedToLoad(null);
            return;
        }

        if (manager.isEnabled()) {
            String name = ByteStrings.decode(new byte[]{}, new byte[]{});
            request.loadState.name = name;
        }

        NativeAd cachedAd = (NativeAd) getCachedNativeAd(request.loadState, "");
        if (!getAdConfig().enabled || cachedAd == null || isCacheExpired(request.loadState)) {
            request.loadState.errorCode = -1;
            synchronized (lock) {
                if (request.forceLoad || getLoadStatus(request.loadState, "") != 0) {
                    updateState(request.loadState, "", 0);
                } else {
                    ByteStrings.decode(new byte[]{}, new byte[]{});
                    ((AdLoaderBase.AdLoadCallback2) listener).onAdFailedToLoad(null);
                    return;
                }
            }

            AdEventForwarder forward = new AdEventForwarder(this, listener, request);
            NativeAdLoadedForwarder nativeAdLoadedForwarder = new NativeAdLoadedForwarder(this, request, listener);

            ByteStrings.decode(new byte[]{}, new byte[]{});

            markLoading(request.loadState);

            AdLoader.Builder builder = new AdLoader.Builder(manager.getContext(), request.loadState.name);
            builder.forNativeAd(nativeAdLoadedForwarder);
            builder.withNativeAdOptions((NativeAdOptions) null);


            AdLoader adLoader = builder.withAdListener(forward).build();
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            adRequestBuilder.setHttpTimeoutMillis(60000);
            AdRequest adRequest = adRequestBuilder.build();

            adLoader.loadAds(adRequest, 1);
        } else {
            AdEventListener2 currentListener = getCurrentListener();
            if (!request.forceLoad && !isPending(request.loadState, "") && getLoadStatus(request.loadState, "") == 1 && !isCacheExpired(request.loadState) && currentListener != null) {
                ((NativeAdListener) currentListener).onAdLoaded(new NativeAdWrapper(cachedAd));
            }
        }
    }

}
