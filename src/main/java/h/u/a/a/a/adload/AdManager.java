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
    public static final AdManager instance = new AdManager();

    public LoadedAd loadedAd = null;

    @Override
    public AdConfig getConfig() {
        return app.ads.admob.sdk.core.AdManager.instance.getConfig().adConfig;
    }

    public boolean isReady() {
        return getConfig().request != null && !TextUtils.isEmpty(getConfig().request.name);
    }

    public void loadAd(Context context, AdLoadParams params, @Nullable AdLoadListener listener) {
        if (!app.ads.admob.sdk.core.AdManager.instance.isAdsEnabled()) {
            if (listener != null) {
                listener.onAdFailedToLoad(null);
            }
            return;
        }
        if (getConfig().adType == 1 && getConfig().request != null) {
            ByteStrings.xorDecode(new byte[]{},
                    new byte[]{});
            InterstitialLoadCallback loadCallback = new InterstitialLoadCallback(this, listener);
            if (params.primary) {
                InterstitialAdManager.getInstance().loadPrimary(context, params.state, loadCallback);
            } else {
                InterstitialAdManager.getInstance().loadFallback(context, params.state, loadCallback);
            }
        } else if (getConfig().adType == 2 && getConfig().request != null) {
            ByteStrings.xorDecode(new byte[]{}, new byte[]{});
            AppOpenLoadCallback loadCallback = new AppOpenLoadCallback(this, listener);
            if (params.primary) {
                AppOpenManager.instance.loadPrimary(context, params.state, loadCallback);
            } else {
                AppOpenManager.instance.loadFallback(context, params.state, loadCallback);
            }
        } else {
            ByteStrings.xorDecode(new byte[]{},
                    new byte[]{});
        }
    }

    public final void showAd(Activity activity, ShowParams params, AdEventListener<AdWrapper> listener) {
        InterstitialShowCallback showCallback = new InterstitialShowCallback() {
            @Override
            public void beforeShowIfLoaded(@NonNull ValueHolder<InterstitialAd> value) {
                if (listener != null) {
                    listener.beforeShowIfLoaded(new LoadedAd(new AdWrapper(1, value.value)));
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
        if (isReady()) {
            InterstitialAdManager.getInstance().dispatchShow(activity,
                    new InterstitialShowRequest(getConfig().request,
                            params.placement,
                            params.dialog,
                            params.delayMs,
                            params.flags,
                            false,
                            params.isFallback), showCallback);
        } else {
            InterstitialAdManager.getInstance().showAdWithRequest(activity,
                    params.placement,
                    params.dialog,
                    params.delayMs,
                    params.flags,
                    params.isFallback,
                    showCallback);
        }
    }

    @Override
    public void loadAd(Context context, AdFormat adFormat, @Nullable AdLoadListener2 listener) {
        loadAd(context, (AdLoadParams) adFormat, (AdLoadListener) listener);
    }

    @Override
    public AdData createAdData(AdLoadState request, boolean isFallback) {
        return new AdLoadParams(request, isFallback);
    }

    @Override
    public int getAdType() {
        return 0;
    }
}
