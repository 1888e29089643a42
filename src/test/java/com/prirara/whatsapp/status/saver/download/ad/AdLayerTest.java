/*
 * Drives the ad layer through the real screens on Robolectric, with MobileAds' test fill off or
 * on. Without fill, loads are requested but every interstitial callback reports false and banners
 * keep their referral view. With fill, the enter interstitial, the main and exit banners, the
 * app-open ad on return and a tool interstitial show; with a stored VIP row, no load is requested.
 * newProcess rebuilds a process's ad setup before each test and reset clears the six units and
 * shared flags after it. Each test calls giveUnitIds before loading and compares the steps trace
 * in order.
 */
package com.prirara.whatsapp.status.saver.download.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.billing.core.db.VipStatus;
import com.billing.core.db.VipStatusDao_Impl;
import com.billing.pay.BillingPayManager;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.prirara.whatsapp.status.saver.download.MyApp;
import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.config.AdInitConfigManager;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;
import com.prirara.whatsapp.status.saver.download.ui.activity.ExitAdActivity;
import com.prirara.whatsapp.status.saver.download.ui.activity.MainActivity;
import com.prirara.whatsapp.status.saver.download.ui.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ads.appopen.AppOpenManager;
import ads.core.AdLoadState;
import ads.core.AdManager;
import ads.core.AppLifecycleObserver;
import ads.core.InitCallbackChain;
import ads.core2.AdErrorInfo;
import ads.core2.AdFlags;
import ads.core2.ValueHolder;
import app.ads.admob.interstitial.InterstitialAdManager;
import app.ads.admob.interstitial.InterstitialShowCallback;
import app.ads.helper.InterAdHelper;
import app.ads.support.ActivityLifecycleListener;
import app.config.flags.RemoteConfigKeys;
import app.settings.SettingsHelper;
import h.u.a.a.a.adload.AdShowListener;

/**
 * The ad layer on the Google Mobile Ads stand-in, from the launcher: with no fill every screen and
 * every interstitial call goes on without an ad; with fill the enter interstitial, the main and exit
 * screens' banners, the app-open ad on return and a tool's interstitial show.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLayerTest {

    /**
     * The six ad-unit states that the helpers below name and reset; indices 0 to 5 get the names
     * test-unit-0 to test-unit-5.
     */
    static final AdLoadState[] UNITS = {RemoteConfigKeys.configKeyFirst, RemoteConfigKeys.configKeySecond,
            RemoteConfigKeys.configKeyThird, RemoteConfigKeys.configKeyFourth, RemoteConfigKeys.configKeyFifth,
            RemoteConfigKeys.configKeySixth};

    /**
     * Callback trace in call order, with entries such as "tool:true" or "tool:showed"; JUnit makes
     * a new instance for each test, so the trace starts empty every time.
     */
    final List<String> steps = new ArrayList<>();

    /**
     * Robolectric keeps static state between tests but makes a new MyApp for each: when MyApp found
     * the ad layer's singletons already set up (by an earlier test), set them up for this app as a
     * new process does (MyApp.onCreate on a device outside the consent countries).
     */
    @Before
    public void newProcess() {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        // An AppLifecycleObserver already among this app's listeners means MyApp.onCreate set the
        // ad layer up itself, so nothing more is done.
        for (ActivityLifecycleListener listener : app.lifecycleListeners) {
            if (listener instanceof AppLifecycleObserver) {
                return;
            }
        }
        AdManager manager = AdManager.instance;
        // Clears the flags left by an earlier test before initialising again. observerRegistered
        // is then set to true directly, because the observer is added on the next line.
        resetSingletons();
        manager.observerRegistered.set(true);
        app.lifecycleListeners.add(new AppLifecycleObserver());
        manager.initCallback = new InitCallbackChain(manager, new AdInitConfigManager.SetAdJugeKey(), app);
        // The chain is stored on the manager before initAds receives it, so the manager and the
        // init call hold the same callback.
        manager.initAds(null, app, manager.initCallback);
    }

    @After
    public void reset() {
        // Test fill goes back off, so the next test starts with no fill unless it turns fill on.
        MobileAds.setTestFill(false);
        for (AdLoadState unit : UNITS) {
            // Each unit loses any cached interstitial and app-open ad, gets state -1 and an empty
            // name. This undoes giveUnitIds, so a later test that skips that call loads nothing.
            InterstitialAdManager.getInstance().removeAd(unit);
            AppOpenManager.instance.removeAd(unit);
            unit.setState(-1);
            unit.name = "";
        }
        resetSingletons();
        // Undoes the true that newProcess set.
        AdManager.instance.observerRegistered.set(false);
    }

    static void resetSingletons() {
        AdManager.instance.initStarted.set(false);
        AdManager.instance.activityDisplayed.set(false);
        AppOpenManager.instance.registered = false;
        AppOpenManager.instance.currentActivity = null;
        AdFlags.sLoading = false;
    }

    /** The app's ad unit ids are hidden (empty) and every loader skips an empty id: name test units. */
    static void giveUnitIds() {
        for (int i = 0; i < UNITS.length; i++) {
            // For example, UNITS[2] becomes test-unit-2; any non-empty id gets past the loaders'
            // empty-id check.
            UNITS[i].name = "test-unit-" + i;
        }
    }

    static void idle(long ms) {
        // Advances the paused main looper by ms of simulated time and runs the posted work that
        // falls due in that span; no wall-clock time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The launcher's splash (after the first run) until it starts the main screen. */
    static Intent splashToMain() throws InterruptedException {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        // With first-run false and main already entered, the splash goes to MainActivity rather
        // than to the privacy screen that StartTest sees on a fresh start.
        DateHelper.getPrefsEditor(app).putBoolean("FIRST_TIME_OPEN", false).putBoolean("HAS_ENTER_MAIN", true).commit();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        Intent next = null;
        long end = System.currentTimeMillis() + 20_000;
        // Same polling as StartTest: a real 100 ms sleep for the splash's wall-clock waits, then
        // 100 ms of looper time, for at most 20 s.
        while (next == null && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            idle(100);
            next = shadowOf(splash.get()).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash is paused, stopped and destroyed before the caller builds MainActivity from
        // the returned intent, so only the caller's screen is left alive.
        splash.pause().stop().destroy();
        return next;
    }

    /**
     * Records the two calls the tests check: the final result as name:true or name:false, and
     * onAdShowed as name:showed. All other callbacks are ignored.
     */
    InterstitialShowCallback interCallback(String name) {
        return new InterstitialShowCallback() {
            @Override public void nextActionAfterClosedOrFailed(boolean shown) { steps.add(name + ":" + shown); }
            @Override public void onAdShowed() { steps.add(name + ":showed"); }
            @Override public void beforeShowIfLoaded(ValueHolder value) {}
            @Override public void onAdFailedToShow(AdErrorInfo error) {}
            @Override public void onAdClicked() {}
            @Override public void onAdClosed() {}
            @Override public void onAdImpression() {}
        };
    }

    /** The first view of this class in the tree under view, or null. */
    public static <T extends View> T viewIn(View view, Class<T> type) {
        // Depth-first and pre-order: the view is checked before its children, and children are
        // checked in index order. For a root whose child 0 holds a match and whose child 1 is
        // itself a match, the match inside child 0 is returned.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = viewIn(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void noFillEveryScreenAndInterstitialCallGoesOn() throws InterruptedException {
        giveUnitIds();
        // Read before the splash is built, so loads requested by the splash and by the main screen
        // both count.
        int loadsBefore = MobileAds.getLoadRequestCount();
        Intent next = splashToMain();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // One second of looper time lets the banner's load fail and fall back to the referral
        // view.
        idle(1000);
        NativeBannerProvider banner = main.findViewById(R.id.main_banner);

        InterAdHelper.showEnterAd(main, false, new AdShowListener() {
            @Override public void nextActionAfterClosedOrFailed(boolean shown) { steps.add("enter:" + shown); }
            @Override public void onAdShowed() { steps.add("enter:showed"); }
            @Override public void beforeShowIfLoaded(ValueHolder value) {}
            @Override public void onAdFailedToShow(AdErrorInfo error) {}
            @Override public void onAdClicked() {}
            @Override public void onAdClosed() {}
            @Override public void onAdImpression() {}
        });
        // Each of the seven calls must reach nextActionAfterClosedOrFailed(false) before the idle
        // below, in the order made here. The second share and detail calls show that repeated
        // calls also go on.
        InterAdHelper.interAdManager.showInterAd(main, "Inter_ToolClick", true, interCallback("tool"));
        InterAdHelper.showRepostShareAd(main, false, interCallback("share1"));
        InterAdHelper.showRepostShareAd(main, false, interCallback("share2"));
        InterAdHelper.interAdManager.loadInterAd(main, "Inter_IncreaseTime", interCallback("load"));
        InterAdHelper.showStatusDetailAd(main, interCallback("detail1"));
        InterAdHelper.showStatusDetailAd(main, interCallback("detail2"));
        idle(1000);

        // Loads were requested but none filled. The loading flag ends false, the banner shows its
        // referral view instead of the ad container, and every callback got false in call order.
        assertTrue(MobileAds.getLoadRequestCount() > loadsBefore);
        assertFalse(AdFlags.sLoading);
        assertEquals(View.VISIBLE, banner.referralContainer.getVisibility());
        assertEquals(View.GONE, banner.adContainer.getVisibility());
        assertEquals(List.of("enter:false", "tool:false", "share1:false", "share2:false", "load:false",
                "detail1:false", "detail2:false"), steps);
    }

    @Test
    public void withFillEnterAdBannersAppOpenAndToolAdShow() throws InterruptedException {
        giveUnitIds();
        MobileAds.setTestFill(true);
        Intent next = splashToMain();
        // splashToMain's wait gave the first unit time to load, so the enter interstitial is ready
        // before MainActivity exists.
        assertTrue(InterstitialAdManager.getInstance().isAvailable(RemoteConfigKeys.configKeyFirst));

        // The main screen shows the preloaded enter interstitial, which then dismisses.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next)
                .create().start().postCreate(null).resume();
        MainActivity main = controller.get();
        // Read right after resume, before the screen is made visible, while the enter interstitial
        // is showing. After one second of idle it must have dismissed and cleared the flag.
        boolean showing = AdFlags.sLoading;
        controller.visible().topActivityResumed(true);
        idle(1000);
        NativeBannerProvider banner = main.findViewById(R.id.main_banner);
        AdView adView = viewIn(banner.adContainer, AdView.class);
        assertTrue(showing);
        assertFalse(AdFlags.sLoading);
        assertEquals(View.VISIBLE, banner.adContainer.getVisibility());
        assertEquals(View.GONE, banner.referralContainer.getVisibility());
        // Under test fill, the AdView's first child is a TextView that reads Ad.
        assertEquals("Ad", ((TextView) adView.getChildAt(0)).getText().toString());

        // Back to the app: the app-open ad shows over the main screen, then dismisses; a pause
        // that does not leave the app (under the background threshold) shows none.
        assertTrue(AppOpenManager.instance.isAvailable(RemoteConfigKeys.configKeySixth));
        // Stop, one second of looper time and a restart act as leaving and returning to the app.
        // The return shows the app-open ad held by the sixth unit.
        controller.pause().stop();
        idle(1000);
        controller.start().resume();
        showing = AdFlags.sLoading;
        idle(1000);
        // A 100 ms pause followed by resume stays under the background threshold, so no further
        // app-open ad shows. showing was captured on the earlier return.
        controller.pause();
        idle(100);
        controller.resume();
        assertTrue(showing);
        assertFalse(AdFlags.sLoading);

        // A tool's interstitial shows after its wait dialog; another one right after an ad does not.
        Thread.sleep(1100);
        InterAdHelper.interAdManager.showInterAd(main, "Inter_ToolClick", true, interCallback("tool"));
        // 1.5 s of looper time covers the wait dialog shown before the tool ad, and the ad's
        // dismissal.
        idle(1500);
        InterAdHelper.interAdManager.showInterAd(main, "Inter_ToolClick", true, interCallback("again"));
        idle(1500);
        assertEquals(List.of("tool:showed", "tool:true", "again:false"), steps);

        // The exit screen's rectangle host shows the ad instead of its referral too.
        ExitAdActivity exit = Robolectric.buildActivity(ExitAdActivity.class, new Intent(main, ExitAdActivity.class)).setup().get();
        idle(1000);
        NativeBannerProvider rectangle = exit.findViewById(R.id.banner_bottom);
        assertEquals(View.GONE, rectangle.referralContainer.getVisibility());
        // Same check as the main banner: the exit screen's bottom rectangle holds an AdView whose
        // first child reads Ad.
        assertEquals("Ad", ((TextView) viewIn(rectangle.adContainer, AdView.class).getChildAt(0)).getText().toString());
    }
    /**
     * Premium, as the purchase check leaves it after a verified subscription (a stored VIP row,
     * billing offline so nothing queries it again): no screen requests or shows an ad.
     */
    @Test
    public void premiumRequestsNoAdAnywhere() throws InterruptedException {
        BillingPayManager billing = BillingPayManager.instance;
        // Ends the billing connection so that no query replaces the VIP row inserted below.
        billing.billingClient.endConnection();
        long now = System.currentTimeMillis();
        VipStatusDao_Impl dao = (VipStatusDao_Impl) billing.localDb.vipStatusDao();
        // A VIP row valid from now for one day (86,400,000 ms). loadVipStatus, run on billing's
        // executor, reads the row, and the loop below waits for settings to report premium.
        dao.insertionAdapter.insert(new VipStatus("yearly_premium_new", "token", now, now + 86_400_000L));
        billing.executor.execute(billing::loadVipStatus);
        long end = System.currentTimeMillis() + 5_000;
        // Polls for up to 5 s in 50 ms steps, because loadVipStatus runs off the test thread.
        while (!SettingsHelper.getInstance().isPremium() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertTrue(SettingsHelper.getInstance().isAdFree());

        giveUnitIds();
        MobileAds.setTestFill(true);
        int loadsBefore = MobileAds.getLoadRequestCount();
        Intent next = splashToMain();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle(1000);
        InterAdHelper.interAdManager.showInterAd(main, "Inter_ToolClick", true, interCallback("tool"));
        idle(1500);
        ExitAdActivity exit = Robolectric.buildActivity(ExitAdActivity.class, new Intent(main, ExitAdActivity.class)).setup().get();
        idle(1000);

        // Even with fill and named units, no load is requested, the tool call goes on with false,
        // and neither host holds an AdView.
        assertEquals(loadsBefore, MobileAds.getLoadRequestCount());
        assertEquals(List.of("tool:false"), steps);
        assertEquals(null, viewIn(main.findViewById(R.id.main_banner), AdView.class));
        assertEquals(null, viewIn(exit.findViewById(R.id.banner_bottom), AdView.class));
        // Clears the row and the in-memory vipStatus, so later tests in the run start without
        // premium.
        dao.deleteAll();
        billing.vipStatus = null;
    }
}
