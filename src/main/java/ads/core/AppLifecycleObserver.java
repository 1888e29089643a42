/*
 * Lifecycle listener that drives consent and ad startup for AdScreen activities and paces
 * interstitial loads on resume. For a new AdScreen it waits for the first pre-draw. It then either
 * shows the screen or requests consent info, and every consent path ends in AdManager.initAds. On
 * resume of an AdMarker activity it loads an interstitial once the spacing window has passed, a
 * load state has waited out its delay and the network is up.
 */
package ads.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads.admob.interstitial.AdMarker;
import app.ads.admob.interstitial.InterstitialAdManager;
import app.ads.flow.AdInitListener;
import app.ads.support.ActivityLifecycleListener;

import com.google.android.gms.internal.consent_sdk.zzc;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;

import com.app.sdk.common.util.DeviceCountry;

public class AppLifecycleObserver implements ActivityLifecycleListener {
    /**
     * Time of the last resume-triggered load; 0 lets the first check pass.
     */
    public long lastAdShownTime = 0;
    public int startedActivities = 0;
    /**
     * Scales the 30-second spacing: 1 means 30 s, 3 means 90 s between resume-triggered loads.
     */
    public int showIntervalMultiplier = 1;

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        if (activity != null && (activity instanceof AdScreen)) {
            View rootView = activity.getWindow().getDecorView().getRootView();
            // Deferring to the first pre-draw runs this logic once the window is laid out; the
            // listener removes itself, so it runs once per activity.
            rootView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    rootView.getViewTreeObserver().removeOnPreDrawListener(this);
                    AdManager manager = AdManager.instance;
                    if (!manager.isAdsEnabled()) {
                        ((AdScreen) activity).showAd();
                        return true;
                    }

                    // Once startup has begun, the screen is shown directly instead of repeating
                    // consent.
                    if (manager.initStarted.get()) {
                        ((AdScreen) activity).showAd();
                    } else {
                        // With showAds false, or outside DeviceCountry's list, no consent or SDK
                        // startup happens here; the screen is shown only if activityDisplayed was
                        // not yet set.
                        if (manager.getConfig().showAds) {
                            if (DeviceCountry.isInCountryList(activity)) {

                                Activity currentActivity = activity;
                                Application application = manager.application;
                                AdInitListener callback = manager.initCallback;
                                ConsentInformation consentInfo = zzc.zza(application.getApplicationContext()).zzb();

                                if (currentActivity != null && (currentActivity instanceof AdScreen)) {

                                    manager.isLoggingEnabled();

                                    ConsentRequestParameters.Builder builder = new ConsentRequestParameters.Builder();
                                    manager.isDebugMode();
                                    builder.a = false;
                                    ConsentRequestParameters params = new ConsentRequestParameters(builder);
                                    try {
                                        ByteStrings.xorDecode(new byte[]{}, new byte[]{});
                                        // The success and failure handlers both end in
                                        // AdManager.initAds, so startup proceeds whether or not
                                        // the update succeeds.
                                        consentInfo.requestConsentInfoUpdate(currentActivity, params, new ConsentSuccessHandler(manager, currentActivity, callback), new ConsentFailureHandler(manager, currentActivity, callback));
                                    } catch (Exception e) {
                                        // If the request throws, startup proceeds without consent
                                        // info and the pre-draw callback ends early.
                                        manager.initAds(currentActivity, manager.application, callback);
                                        e.printStackTrace();
                                        return true;
                                    }
                                }
                                // When consent already allows ad requests, startup begins now
                                // without waiting for the async handlers; initStarted keeps their
                                // later calls from starting the SDK again.
                                if (consentInfo.canRequestAds()) {
                                    manager.initAds(currentActivity, manager.application, callback);
                                }
                                return true;
                            }
                            manager.isLoggingEnabled();
                        }
                        if (!manager.activityDisplayed.getAndSet(true)) {
                            ((AdScreen) activity).showAd();
                        }
                    }
                    return true;
                }
            });
        }
        ++startedActivities;
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Each created activity increments the count, AdScreen or not, so this pairs with
        // onActivityCreated.
        startedActivities--;
        // Once no activities remain, the spacing falls back to 30 seconds.
        if (startedActivities <= 0) {
            showIntervalMultiplier = 1;
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        if (!AdManager.instance.isAdsEnabled()) return;
        // Example: with multiplier 2 and a load at time T, the next load needs a resume after T
        // plus 60000 ms, in an activity outside the controller's excluded set.
        if ((activity instanceof AdMarker) &&
            System.currentTimeMillis() - lastAdShownTime > showIntervalMultiplier * 30_000 &&
            !InterstitialAdManager.getInstance().getController().excludedActivities.contains(activity.getClass())) {
            InterstitialAdManager interstitialAdManager = InterstitialAdManager.getInstance();
            // either load state must have waited out its delay
            if ((interstitialAdManager.getController().primaryRequest != null && interstitialAdManager.getController().primaryRequest.isDelayElapsed()
                    || interstitialAdManager.getController().fallbackRequest != null && interstitialAdManager.getController().fallbackRequest.isDelayElapsed()) &&
                DateHelper.isNetworkAvailable(activity)) {
                // Recording the time and raising the multiplier before loading makes each later
                // load wait 30 seconds longer than the last.
                lastAdShownTime = System.currentTimeMillis();
                showIntervalMultiplier++;
                InterstitialAdManager.getInstance().loadAd(activity.getApplicationContext());
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {}

    @Override
    public void onActivityStarted(@NonNull Activity activity) {}

    @Override
    public void onActivityPaused(@NonNull Activity activity) {}


    @Override
    public void onActivityStopped(@NonNull Activity activity) {}
}
