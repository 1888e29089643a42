/*
 * Process-wide singleton that holds the loaded ad configuration and starts the Mobile Ads SDK.
 * Every accessor reads through getConfig, so config must be assigned before any of them is called.
 * initAds uses initStarted so that MobileAds.initialize runs only for its first enabled caller. It
 * uses activityDisplayed so that its own showAd call fires only for the first AdScreen. This lets
 * the consent handlers and the lifecycle observer call it repeatedly.
 */
package ads.core;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import app.ads.admob.interstitial.InterstitialSettings;
import ads.appopen.AdPreferences;
import app.ads.flow.AdInitListener;
import app.ads.support.BaseApplication;
import ads.timeout.AppOpenConfig;
import ads.timeout.InterstitialConfig;

import com.google.android.gms.ads.MobileAds;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdManager {
    public static final AdManager instance = new AdManager();

    public BaseApplication application = null;
    public ConfigHolder config = null;
    public final AtomicBoolean initStarted = new AtomicBoolean(false);
    public final AtomicBoolean observerRegistered = new AtomicBoolean(false);
    public AdInitListener initCallback = null;
    public AtomicBoolean activityDisplayed = new AtomicBoolean(false);
    public AtomicBoolean startupDone = new AtomicBoolean(false);

    public Context getContext() {
        return application.getApplicationContext();
    }

    public AdPreferences getAdPreferences() {
        return getConfig().adPreferences;
    }

    public ConfigHolder.AdConfig getConfig() {
        ConfigHolder configHolder = this.config;
        if (configHolder == null) {
            ByteStrings.xorDecode(new byte[]{}, new byte[]{});
            // throw null raises a NullPointerException, so each accessor fails fast until config
            // is assigned.
            throw null;
        }
        return configHolder.config;
    }

    public InterstitialSettings getNetworkSettings() {
        return getConfig().networkSettings;
    }

    public InterstitialConfig getInterstitialConfig() {
        return getConfig().interstitialConfig;
    }

    public AppOpenConfig getAppOpenConfig() {
        return getConfig().appOpenConfig;
    }

    /**
     * A missing requestSettings counts as enabled; only an AdSwitch that reports false turns ads
     * off.
     */
    public boolean isAdsEnabled() {
        return getConfig().requestSettings == null || getConfig().requestSettings.isAllAdEnable();
    }

    public boolean isEnabled() {
        return getConfig().enabled;
    }

    public boolean isDebugMode() {
        Objects.requireNonNull(getConfig());
        return false;
    }

    public boolean isLoggingEnabled() {
        Objects.requireNonNull(getConfig());
        return false;
    }

    /**
     * With ads off, the callback gets a non-initialized result and the method returns before
     * showAd. In a non-main process the SDK is not started and the callback is told so.
     */
    public final void initAds(Activity activity, BaseApplication appHost, @Nullable AdInitListener callback) {
        if (!isAdsEnabled()) {
            if (callback != null) {
                callback.onInitComplete(new InitResult(false, appHost.isMainProcess(), null));
                return;
            }
            return;
        }
        ByteStrings.xorDecode(new byte[]{}, new byte[]{});
        // getAndSet lets only the first caller start the SDK; later calls skip straight to the
        // showAd check.
        if (!initStarted.getAndSet(true)) {
            if (appHost.isMainProcess()) {
                isDebugMode();
                MobileAds.initialize(appHost.getApplicationContext(), new InitCompleteListener(this, callback));
            } else if (callback != null) {
                callback.onInitComplete(new InitResult(false, false, null));
            }
        }
        if (activity != null && (activity instanceof AdScreen) && !activityDisplayed.getAndSet(true)) {
            ((AdScreen) activity).showAd();
        }
    }
}
