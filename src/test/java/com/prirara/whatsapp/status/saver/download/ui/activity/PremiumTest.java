/*
 * Drives the premium screen against a billing client fed with test product details and purchases.
 * The tests then check the premium flags in SettingsHelper and the next main screen's ads. Billing
 * work runs on BillingPayManager's executor and its results come back on the main looper, so each
 * billing step is followed by awaitBilling before asserting. setUp and tearDown both clear the
 * billing test data and the shared product cache, because both outlive a single test.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity;

import static com.prirara.whatsapp.status.saver.download.ui.activity.ToolsTest.await;
import static com.prirara.whatsapp.status.saver.download.ui.activity.ToolsTest.start;
import static com.prirara.whatsapp.status.saver.download.ui.activity.ToolsTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.billing.pay.BillingPayManager;
import com.prirara.whatsapp.status.saver.download.MyApp;
import com.prirara.whatsapp.status.saver.download.databinding.ActivityMainBinding;
import com.prirara.whatsapp.status.saver.download.databinding.ActivityPremiumBinding;
import com.umeng.analytics.MobclickAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.settings.SettingsHelper;

/**
 * The premium screen and the premium state. MyApp's key is empty, so no signature can
 * verify: the tests show the unpaid path and that a purchase with a bad signature is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    @Before
    public void setUp() throws Exception {
        // Clearing first stops products or purchases from an earlier test reaching this one. Then
        // the monthly and yearly subscriptions are registered with their prices.
        BillingClient.clearTestData();
        MyApp.processList.skuDetailsCache.clear();
        BillingClient.putTestSkuDetails("{\"productId\":\"monthly_premium_new\",\"type\":\"subs\",\"price\":\"$2.49\","
                + "\"price_amount_micros\":2490000,\"price_currency_code\":\"USD\",\"subscriptionPeriod\":\"P1M\"}");
        BillingClient.putTestSkuDetails("{\"productId\":\"yearly_premium_new\",\"type\":\"subs\",\"price\":\"$19.99\","
                + "\"price_amount_micros\":19990000,\"price_currency_code\":\"USD\",\"subscriptionPeriod\":\"P1Y\"}");
    }

    @After
    public void tearDown() {
        BillingClient.clearTestData();
        MyApp.processList.skuDetailsCache.clear();
    }

    /** Waits until the billing thread has done what was queued before, then runs the main looper. */
    static void awaitBilling() throws InterruptedException {
        // Three rounds let a chain of billing task, main-looper callback and follow-up billing
        // task settle. Each round queues a latch on the executor and fails the test if the latch
        // is not reached within five seconds. It then runs the main looper.
        for (int i = 0; i < 3; i++) {
            CountDownLatch done = new CountDownLatch(1);
            BillingPayManager.instance.executor.execute(done::countDown);
            assertTrue(done.await(5, TimeUnit.SECONDS));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void premiumIconShowsBillingPricesAndBuyingEndsUnpaid() throws Exception {
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((ActivityMainBinding) main.binding).premiumIcon.performClick();
        // The icon click only queues the intent; started takes it off main, and start builds the
        // premium screen from it.
        PremiumActivity premium = start(PremiumActivity.class, started(main, PremiumActivity.class));
        ActivityPremiumBinding binding = (ActivityPremiumBinding) premium.binding;

        // The plans' prices come from billing's product details; the yearly plan saves 33%.
        await(() -> "$2.49".contentEquals(binding.firstPriceText.getText()));
        // Waiting for the first price confirms the product details reached the screen before the
        // other texts are read.
        assertEquals("$19.99", binding.secondPriceText.getText().toString());
        assertEquals("33%", binding.thirdPriceText.getText().toString());
        assertTrue(binding.d.isSelected());

        // The selection moves from d to i before f is clicked, and the checks that follow need
        // awaitBilling to let the billing flow end.
        binding.i.performClick();
        assertTrue(binding.i.isSelected());
        assertFalse(binding.d.isSelected());
        binding.f.performClick();
        awaitBilling();
        // The flow went to billing for the yearly plan and ended unpaid.
        assertEquals("yearly_premium_new", BillingPayManager.instance.listener.sku);
        // purchaseInProgress back at false, with both flags unset, shows the flow closed without
        // granting premium or ad-free.
        assertFalse(BillingPayManager.instance.purchaseInProgress);
        assertFalse(SettingsHelper.getInstance().isPremium());
        assertFalse(SettingsHelper.getInstance().isAdFree());

        // The next main screen still asks for its enter ad and shows its ad slot.
        binding.b.performClick();
        assertTrue(premium.isFinishing());
        // The event log is cleared so the enter-ad check sees only what the new main screen logs.
        MobclickAgent.loggedEvents().clear();
        main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertTrue(MobclickAgent.loggedEvents().contains("show_enter_ad_time:failed"));
        assertEquals(View.VISIBLE, ((ActivityMainBinding) main.binding).bannerAd.getVisibility());
    }

    @Test
    public void withoutBillingThePlansShowStoredDefaultsAndBuyingLaunchesNothing() throws Exception {
        // The connection ends before the screen starts, so no product details can load and the
        // prices shown are the stored defaults.
        BillingPayManager.instance.billingClient.endConnection();
        PremiumActivity premium = start(PremiumActivity.class, new Intent(RuntimeEnvironment.getApplication(), PremiumActivity.class));
        ActivityPremiumBinding binding = (ActivityPremiumBinding) premium.binding;
        awaitBilling();
        assertEquals("$3.99", binding.firstPriceText.getText().toString());
        assertEquals("$29.99", binding.secondPriceText.getText().toString());
        assertEquals("30%", binding.thirdPriceText.getText().toString());

        binding.f.performClick();
        awaitBilling();
        // An empty cache and a null listener show the purchase click never reached billing.
        assertTrue(MyApp.processList.skuDetailsCache.isEmpty());
        assertNull(BillingPayManager.instance.listener);
        assertFalse(SettingsHelper.getInstance().isPremium());
    }

    @Test
    public void restoreAndBuyDropPurchasesWhoseSignatureDoesNotVerify() throws Exception {
        PremiumActivity premium = start(PremiumActivity.class, new Intent(RuntimeEnvironment.getApplication(), PremiumActivity.class));
        ActivityPremiumBinding binding = (ActivityPremiumBinding) premium.binding;
        // Both products must be cached before the buttons are used, or the clicks could run before
        // billing knows the plans.
        await(() -> MyApp.processList.skuDetailsCache.size() == 2);

        // Restore with nothing bought: unpaid.
        binding.e.performClick();
        awaitBilling();
        assertFalse(SettingsHelper.getInstance().isPremium());

        // A purchase whose signature does not verify against MyApp's key is dropped on restore...
        BillingClient.addTestPurchase("{\"productId\":\"monthly_premium_new\",\"purchaseToken\":\"token-1\","
                + "\"purchaseTime\":1,\"purchaseState\":0}", "c2lnbmF0dXJl");
        // The purchase carries a signature that cannot verify, so restore leaves vipStatus null.
        binding.e.performClick();
        awaitBilling();
        assertNull(BillingPayManager.instance.vipStatus);
        assertFalse(SettingsHelper.getInstance().isPremium());

        // ... and when billing delivers it at the end of a purchase flow.
        binding.f.performClick();
        awaitBilling();
        // Unlike the first test, purchaseInProgress stays true here because the delivered purchase
        // is dropped, and isReady stays false.
        assertTrue(BillingPayManager.instance.purchaseInProgress);
        assertNull(BillingPayManager.instance.vipStatus);
        assertFalse(SettingsHelper.getInstance().isPremium());
        assertFalse(SettingsHelper.getInstance().isReady());
    }
}
