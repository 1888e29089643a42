/*
 * Shows a cached app-open ad over the activity the user comes back to, and keeps that ad loaded.
 * One shared instance registers itself with the application in setup, both as an app-state
 * listener and as an activity listener. The activity callbacks record the last resumed activity,
 * and onAppResumed reads AdPreferences to build a request for showAdIfReady. showAdIfReady either
 * shows the cached ad or starts a load and reports the failure at once. performLoad decides under
 * the shared lock whether to hand back the cached ad, wait for a load already in flight, or start
 * a new AppOpenAd load.
 */
package ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import ads.core.AdLoadState;
import ads.core.AdManager;
import ads.core.AdScreen;
import ads.core2.AdData;
import ads.core2.AdFlags;
import ads.core2.AdFormat;
import ads.core2.AdLoadListener;
import ads.core2.AdLoadListener2;
import ads.core2.AdManagerBase;
import ads.core2.AdSource;
import ads.core2.FullScreenListener;
import ads.timeout.AppOpenConfig;
import app.ads.support.ActivityLifecycleListener;
import app.ads.support.BaseApplication;
import app.ads.support.LifecycleCallback;

/**
 * Loads the app-open ad and shows it when the user returns to the app.
 */
public class AppOpenManager extends AdManagerBase implements LifecycleCallback, ActivityLifecycleListener {
    /**
     * The registered guard in setup holds app-wide only because every caller goes through this one
     * instance.
     */
    public static final AppOpenManager instance = new AppOpenManager();

    /**
     * Set once in setup and never cleared here, so a second setup call returns without adding
     * listeners twice.
     */
    public boolean registered = false;
    /**
     * The activity that onAppResumed shows the ad over.
     */
    public Activity currentActivity = null;

    @Override
    public AppOpenConfig getController() {
        return AdManager.instance.getAppOpenConfig();
    }

    @Override
    public int getAdState() {
        return 1;
    }

    @Override
    public AdData createAdData(AdLoadState adLoadState, boolean forceLoad) {
        return new AdData(adLoadState, forceLoad);
    }

    public void init(BaseApplication app, boolean enabled) {
        setup(app, enabled);
    }

    /**
     * Follows the app's activities once and loads the first ad.
     */
    public void setup(BaseApplication app, boolean enabled) {
        // If the first call is disabled, a later enabled call can still register. Once registered,
        // later calls change nothing.
        if (!enabled || registered) {
            return;
        }
        registered = true;
        app.stateListeners.add(this);
        app.lifecycleListeners.add(this);
        // Without a configKey nothing is preloaded, and onAppResumed never shows or loads either.
        AdLoadState configKey = AdManager.instance.getAdPreferences().configKey;
        if (configKey != null) {
            load(app, configKey);
        }
    }

    public void showAdIfReady(Activity activity, AppOpenRequest request, @Nullable AppOpenEventListener callback) {
        AdLoadState adLoadState = request.adRequest;
        // A request with no load state yields no ad, which sends it down the failure path below.
        AppOpenAd cachedAd = adLoadState == null ? null : (AppOpenAd) getCachedAd(adLoadState);
        if (!AdManager.instance.isAdsEnabled() || activity == null || AdFlags.sLoading
                || cachedAd == null || !isAvailable(adLoadState)) {
            // Starts a new load so that a later attempt can find an ad. This happens only when a
            // load can start: ads are on, there is an activity, and there is a state.
            if (AdManager.instance.isAdsEnabled() && activity != null && adLoadState != null) {
                load(activity.getApplicationContext(), adLoadState);
            }
            if (callback != null) {
                // On every failure both calls run in this order, with a null error and false. A
                // listener that continues its flow from nextActionAfterClosedOrFailed therefore
                // proceeds even when nothing shows.
                callback.onAdFailedToShow(null);
                callback.nextActionAfterClosedOrFailed(false);
            }
            return;
        }
        if (callback != null) {
            callback.beforeShowIfLoaded(new AppOpenAdHolder(cachedAd));
        }
        // The content callback is attached before show so that the show's events reach
        // FullScreenListener, together with this manager, the request and the activity.
        cachedAd.setFullScreenContentCallback(new FullScreenListener(this, callback, request, activity));
        cachedAd.show(activity);
    }

    @Override
    public void performLoad(Context context, AdFormat adFormat, @Nullable AdLoadListener2 loadListener) {
        AdLoadState adLoadState = adFormat.adRequest;
        // An empty ad unit name fails the same way as a missing context or state.
        if (!AdManager.instance.isAdsEnabled() || context == null || adLoadState == null
                || TextUtils.isEmpty(adLoadState.name)) {
            if (loadListener != null) {
                loadListener.onAdFailedToLoad(null);
            }
            return;
        }
        // The check and the move to state 0 happen under one lock, so two callers cannot both see
        // an idle state and both start a load.
        synchronized (lock) {
            if (!adFormat.consumed) {
                if (isAvailable(adLoadState)) {
                    if (loadListener != null) {
                        loadListener.onAdLoaded(new AppOpenAdHolder((AppOpenAd) getCachedAd(adLoadState)));
                    }
                    return;
                }
                if (adLoadState.state == 0) {
                    this.pendingListener = (AdSource) loadListener;
                    return;
                }
            }
            // A consumed format skips both checks above and always reloads.
            adLoadState.delayMs = getController().getTimeout();
            adLoadState.setState(0);
            adFormat.consumed = false;
        }
        cancelPendingLoad(adLoadState);
        // The HTTP timeout is 60000 ms, that is 60 s.
        AdRequest request = new AdRequest.Builder().setHttpTimeoutMillis(60000).build();
        AdLoadListener loadHandler = new AdLoadListener(this, (AdData) adFormat, context.getApplicationContext(), (AdSource) loadListener);
        // totalDelay holds the load's start time in epoch millis at this point.
        adLoadState.totalDelay = System.currentTimeMillis();
        AppOpenAd.load(context, adLoadState.name, request, new AppOpenLoadCallback(this, loadHandler));
    }

    /**
     * The app comes back to the foreground: show the ad over the current screen, but not over the
     * splash screen, which shows its own.
     */
    @Override
    public void onAppResumed() {
        Activity activity = currentActivity;
        AdPreferences preferences = AdManager.instance.getAdPreferences();
        // A null switchCallback never vetoes. Only a non-null one that returns false stops the
        // show.
        if (activity == null || activity instanceof AdScreen || preferences.configKey == null
                || (preferences.switchCallback != null && !preferences.switchCallback.canShowAppOpenAd(activity))) {
            return;
        }
        // No callback is passed, so a failed show here only triggers the reload.
        showAdIfReady(activity, new AppOpenRequest(preferences.configKey, preferences.switchKey, false), null);
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Only the tracked activity clears the field, so a late destroy of an older screen does
        // not drop the current one.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {}

    @Override
    public void onActivityStarted(@NonNull Activity activity) {}

    @Override
    public void onActivityPaused(@NonNull Activity activity) {}

    @Override
    public void onActivityStopped(@NonNull Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {}
}
