/*
 * Checks the cold start on Robolectric. The Application must be MyApp, with its settings helper,
 * ad config, LitePal database and UMConfigure all set up, and the launch intent must name
 * SplashActivity. Built with no ad fill, the splash must then, after its own wall-clock wait,
 * start PrivacyPolicyActivity and finish itself. Robolectric keeps statics across tests in one
 * run, so before building the splash the test re-adds the ad layer's AppLifecycleObserver and
 * clears AdManager's activityDisplayed flag.
 */
package com.prirara.whatsapp.status.saver.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import com.prirara.whatsapp.status.saver.download.ui.activity.PrivacyPolicyActivity;
import com.prirara.whatsapp.status.saver.download.ui.activity.SplashActivity;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import ads.core.AdManager;
import ads.core.AppLifecycleObserver;
import app.settings.SettingsHelper;

/** The program's start: MyApp, then the launcher's splash screen, which goes on by itself. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsSplashAfterMyAppAndGoesOnWithoutAds() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApp);
        assertNotNull(SettingsHelper.getInstance());
        // A fresh run starts without premium, which is the state in which the ad layer requests
        // ads; premiumRequestsNoAdAnywhere in AdLayerTest covers the opposite case.
        assertFalse(SettingsHelper.getInstance().isPremium());
        assertNotNull(AdManager.instance.config);
        assertNotNull(LitePal.getDatabase());
        assertTrue(UMConfigure.isInitialized());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        // Statics outlive a test in one run: hook the ad layer's observer on as a new process does.
        if (((MyApp) app).lifecycleListeners.stream().noneMatch(l -> l instanceof AppLifecycleObserver)) {
            ((MyApp) app).lifecycleListeners.add(new AppLifecycleObserver());
        }
        // AdManager.instance is static, so an earlier test may have left this flag set; it is
        // cleared before the splash is built.
        AdManager.instance.activityDisplayed.set(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertTrue(splash.findViewById(R.id.sb) instanceof SeekBar);
        assertTrue(splash.findViewById(R.id.tv_version) instanceof TextView);
        assertTrue(splash.findViewById(R.id.tv_title_text) instanceof TextView);

        // No ad fills: the splash waits for its ads (on the wall clock), gives up and goes on to the
        // first-run screen.
        Intent next = null;
        // The loop polls in 100 ms steps. The real sleep lets the splash's wall-clock waits pass,
        // and idleFor runs whatever they posted to the paused main looper. After 20 s next stays
        // null and the assertion below fails.
        long end = System.currentTimeMillis() + 20_000;
        while (next == null && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(PrivacyPolicyActivity.class.getName(), next.getComponent().getClassName());
        // Starting the privacy screen must also finish the splash.
        assertTrue(splash.isFinishing());
    }
}
