/*
 * Shows a splash screen whose seek bar reports ad-loading progress before moving on through
 * SplashNextCallback. initViews applies fixed system UI flags, resets the ad countdown, logs
 * "open_app" and bumps two counters in preferences. showAd builds an AdProgressTask that scales
 * progress onto the seek bar and on next() fills it and navigates. With ads disabled it calls
 * next() right away; otherwise it zeroes the delay on every known ad request, starts the
 * interstitial loads, and hands the task to an AdLoadWaiter posted one second later.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prirara.whatsapp.status.saver.download.R;

import com.prirara.whatsapp.status.saver.download.databinding.ActivitySplashBinding;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;

import app.ad.dialog.CountdownManager;
import app.storage.paths.StoragePaths;
import lib.status.saver.app.base.core.ui.activity.SplashNextCallback;
import ads.core.AdManager;
import ads.core.AdScreen;
import ads.core.ByteStrings;
import ads.core.NextStepTask;
import app.ads.flow.AdProgressTask;
import h.u.a.a.a.adload.AdLoadParams;
import app.ads.admob.interstitial.InterstitialAdManager;
import com.app.sdk.common.analytics.AnalyticsHelper;
import ads.banner.AdRequestHolder;
import app.ads.nativead.NativeAdRequest;

import java.util.Iterator;
import java.util.Objects;

import app.ads.support.AdLoadWaiter;

public class SplashActivity extends BaseActivity implements AdScreen {
    @Override
    public ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        // Id of the view being looked up; reported if the layout lacks it.
        int id = R.id.icon;
        missingId:
        {
            ImageView icon = view.findViewById(id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.sb;
            SeekBar seekBar = view.findViewById(id);
            if (seekBar == null) {
                break missingId;
            }
            id = R.id.tv_version;
            TextView versionText = view.findViewById(id);
            if (versionText == null) {
                break missingId;
            }
            id = R.id.sp;
            Space space = view.findViewById(id);
            if (space == null) {
                break missingId;
            }
            id = R.id.tv_title_text;
            TextView titleText = view.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.textView3;
            TextView textView3 = view.findViewById(id);
            if (textView3 == null) {
                break missingId;
            }
            return new ActivitySplashBinding((ConstraintLayout) view, icon, seekBar, versionText, space,
                    titleText, textView3);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        getWindow().getDecorView().setSystemUiVisibility(4866);

        CountdownManager.resetCountdown();

        AnalyticsHelper.logEvent("open_app");

        ((ActivitySplashBinding) binding).sb.setProgress(0);

        // Counts splash openings: each call reads the stored value (0 if absent), adds one and
        // commits it.
        int openCount = DateHelper.getIntPref(this, "OPEN_APP", 0) + 1;
        DateHelper.getPrefsEditor(this).putInt("OPEN_APP", openCount).commit();

        int webNativeCount = DateHelper.getIntPref(this, "PREF_SHOW_WEB_NATIVE_COUNT", 0);
        int storageVersion = StoragePaths.storageVersion;
        // Caps the web-native counter at 3: stored values 0, 1 and 2 are increased by one, while 3
        // or more, or a negative value, stay unchanged.
        if (webNativeCount >= 0 && webNativeCount < 3) {
            DateHelper.getPrefsEditor(this).putInt("PREF_SHOW_WEB_NATIVE_COUNT", webNativeCount + 1).commit();
        }
    }

    /**
     * Left empty so back presses are ignored while the splash is loading.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The same flags set in initViews are applied again each time window focus changes.
        getWindow().getDecorView().setSystemUiVisibility(4866);
    }

    @Override
    public void showAd() {
        AdManager adManager = AdManager.instance;
        // Progress arrives as a fraction, so 0.42 becomes 42 on the seek bar; next() forces 100
        // before navigating.
        AdProgressTask adProgressTask = new AdProgressTask() {
            @Override
            public void onProgressUpdate(float progress) {
                ((ActivitySplashBinding) binding).sb.setProgress((int) (progress * 100));
            }

            @Override
            public void next() {
                ((ActivitySplashBinding) binding).sb.setProgress(100);
                navigateNext(new SplashNextCallback(SplashActivity.this));
            }
        };

        // With ads disabled, the task is told loading failed and advanced at once, so the user
        // reaches the next screen without any ad request.
        if (!adManager.isAdsEnabled()) {
            adProgressTask.loadAdFailUntilTimeExceed();
            adProgressTask.next();
            return;
        }
        // Without an application or config, showAd returns here, before any delay is cleared or
        // any load starts.
        if (adManager.application == null || adManager.config == null) {
            ByteStrings.xorDecode(new byte[0], new byte[0]);
            return;
        }
        ByteStrings.xorDecode(new byte[0], new byte[0]);
        // Clear the delay of every ad unit before loading.
        if (h.u.a.a.a.adload.AdManager.getInstance().isReady()) {
            h.u.a.a.a.adload.AdManager.getInstance().getController().request.delayMs = 0;
        }
        if (adManager.getNetworkSettings().primaryRequest != null) {
            adManager.getNetworkSettings().primaryRequest.delayMs = 0;
        }
        if (adManager.getNetworkSettings().fallbackRequest != null) {
            adManager.getNetworkSettings().fallbackRequest.delayMs = 0;
        }
        if (adManager.getAdPreferences().configKey != null) {
            adManager.getAdPreferences().configKey.delayMs = 0;

        }

        // These throw NullPointerException if either config is absent, stopping showAd before any
        // ad is loaded.
        Objects.requireNonNull(adManager.getInterstitialConfig());
        Objects.requireNonNull(adManager.getAppOpenConfig());
        // Banner and native entries in the config lists get their delay cleared as well, each one
        // in turn.
        Iterator<AdRequestHolder> it = adManager.getConfig().adCache.items.iterator();
        while (it.hasNext()) {
            it.next().request.delayMs = 0;
        }

        Iterator<NativeAdRequest> nativeIterator = adManager.getConfig().adMetrics.items.iterator();
        while (nativeIterator.hasNext()) {
            nativeIterator.next().request.delayMs = 0;
        }

        // When the adload manager is ready, its controller request is loaded, plus the primary
        // interstitial request if present; otherwise the interstitial manager loads with its own
        // defaults.
        if (h.u.a.a.a.adload.AdManager.getInstance().isReady()) {
            h.u.a.a.a.adload.AdManager adManagerV2 = h.u.a.a.a.adload.AdManager.getInstance();
            adManagerV2.loadAd(adManager.application, new AdLoadParams(adManagerV2.getController().request, false), null);
            if (adManager.getNetworkSettings().primaryRequest != null) {
                InterstitialAdManager.getInstance().load(adManager.application, adManager.getNetworkSettings().primaryRequest);
            }
        } else {
            InterstitialAdManager.getInstance().loadAd(adManager.application);
        }


        // The config's dailyLimit value is what AdLoadWaiter receives as its timeout, measured
        // against the start time captured below.
        int timeoutMillis = adManager.getConfig().dailyLimit;
        NextStepTask nextStepTask = new NextStepTask(adManager, adProgressTask);
        int storeFlags = app.ads.support.IntentLauncher.FLAGS_NONE;
        Handler handler = new Handler();
        // The first check of whether ads are ready runs 1000 ms after this call; the waiter also
        // receives this handler along with the next-step task.
        handler.postDelayed(new AdLoadWaiter(nextStepTask, System.currentTimeMillis(), timeoutMillis, handler), 1000);
    }
}
