/*
 * Exercises the trial clock on HomeActivity. Tapping the clock opens WatchAdDialog, whose buttons
 * close it, open PremiumActivity or play a rewarded ad. The expired-time layer sends a tap either
 * to that dialog or to the expired page's purchase button. Each test builds a fresh HomeActivity.
 * The rewarded loader's static slot is emptied before and after each test, and test fill goes off
 * after it, so no loaded ad carries over. Added time is read from the VALUABLE_TIME_MILLIS
 * preference, with -1 returned when the preference is absent.
 */
package com.prirara.whatsapp.status.saver.download.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.android.gms.ads.MobileAds;
import com.prirara.whatsapp.status.saver.download.MyApp;
import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;
import com.prirara.whatsapp.status.saver.download.ui.activity.HomeActivity;
import com.prirara.whatsapp.status.saver.download.ui.activity.PremiumActivity;
import com.prirara.whatsapp.status.saver.download.ui.view.TimeExceedView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.ad.dialog.CountdownManager;
import app.ad.dialog.IncreaseRewardLoader;

/** The trial clock of the recovery screen, its watch-ad dialog and the expired-time layer. */
@RunWith(RobolectricTestRunner.class)
public class TrialClockTest {
    private HomeActivity home;
    private TrialTimeClockLayout clock;

    @Before
    public void startHome() {
        // The rewarded slot is static, so without this a loaded ad, a pending load or a callback
        // from an earlier test would still be there when the screen starts.
        resetRewardedAd();
        home = Robolectric.buildActivity(HomeActivity.class,
                HomeActivity.Companion.getCallingIntent(RuntimeEnvironment.getApplication())).setup().get();
        idle();
        clock = home.findViewById(R.id.trial_time_clock);
    }

    @After
    public void tearDown() {
        MobileAds.setTestFill(false);
        resetRewardedAd();
    }

    private static void resetRewardedAd() {
        IncreaseRewardLoader.rewardedAd.setRewardedAd(null);
        IncreaseRewardLoader.rewardedAd.setLoading(false);
        IncreaseRewardLoader.rewardedAd.setCallback(null);
    }

    private static void idle() {
        // Runs everything due on the paused main looper without advancing its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the clock and returns the watch-ad dialog it shows. */
    private WatchAdDialog openDialog() {
        clock.performClick();
        idle();
        // The latest dialog Robolectric recorded; the checks confirm it is the watch-ad dialog and
        // that it is open.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof WatchAdDialog);
        assertTrue(dialog.isShowing());
        return (WatchAdDialog) dialog;
    }

    @Test
    public void clockOpensWatchAdDialogWhoseButtonsCloseItOrOpenPremium() {
        WatchAdDialog dialog = openDialog();
        // iconImage dismisses the dialog without starting any activity.
        dialog.binding.iconImage.performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());

        dialog = openDialog();
        dialog.binding.leftDivider.performClick();
        assertFalse(dialog.isShowing());
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void watchingTheRewardedAdAddsTwelveHours() throws InterruptedException {
        long before = CountdownManager.INSTANCE.getRemainingMillis();
        MobileAds.setTestFill(true);
        WatchAdDialog dialog = openDialog();
        dialog.binding.rightDivider.performClick();
        assertFalse(dialog.isShowing());
        // Up to 50 rounds of a 20 ms real sleep plus 100 ms of looper time, stopping once the
        // reward writes the preference.
        for (int i = 0; i < 50 && DateHelper.getLongPref(MyApp.appInstance, "VALUABLE_TIME_MILLIS", -1L) == -1L; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Exactly 43,200,000 ms, which is twelve hours, is added to the remaining time read before
        // the ad. For example, 3,600,000 before gives 46,800,000.
        assertEquals(before + 43200000L, DateHelper.getLongPref(MyApp.appInstance, "VALUABLE_TIME_MILLIS", -1L));
    }

    @Test
    public void withoutAnyAdNoTimeIsAddedAndTheUserIsTold() {
        int loads = MobileAds.getLoadRequestCount();
        openDialog().binding.rightDivider.performClick();
        idle();
        // With no fill, a load is requested but fails, so the user gets the initializing toast and
        // the preference stays absent.
        assertTrue(MobileAds.getLoadRequestCount() > loads);
        assertEquals(home.getString(R.string.ad_is_initializing), ShadowToast.getTextOfLatestToast());
        assertEquals(-1L, DateHelper.getLongPref(MyApp.appInstance, "VALUABLE_TIME_MILLIS", -1L));
    }

    @Test
    public void expiredLayerOpensWatchAdDialogFromItsStripAndTheExpiredPageElsewhere() {
        ExpiredTimeInterceptView layer = home.findViewById(R.id.expired_intercept_view);
        ((ViewGroup) layer).getChildAt(0).performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof WatchAdDialog);

        layer.performClick();
        ViewGroup root = (ViewGroup) layer.getParent();
        TimeExceedView page = null;
        // Scans the layer's parent for the TimeExceedView that the tap added; if there are
        // several, the last one is kept.
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof TimeExceedView) {
                page = (TimeExceedView) root.getChildAt(i);
            }
        }
        page.findViewById(R.id.tv_purchase_plan).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), next.getComponent().getClassName());
    }
}
