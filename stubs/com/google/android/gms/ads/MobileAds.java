// Stand-in for the Google Mobile Ads SDK (not served): initialize completes at once, and no ad is
// ever requested from a server. Every load answers "no fill" unless a test has called
// setTestFill(true); getLoadRequestCount() tells how many loads were asked for.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.concurrent.atomic.AtomicInteger;

public class MobileAds {

    private static final int ERROR_CODE_NO_FILL = 3;
    private static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private static final AtomicInteger loadRequests = new AtomicInteger();
    private static volatile boolean testFill = false;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            final InitializationStatus status = new InitializationStatus() {};
            post(() -> listener.onInitializationComplete(status));
        }
    }

    /**
     * Test hook: with true, every later load delivers a stand-in ad; with false (the default),
     * every load fails with "no fill".
     */
    public static void setTestFill(boolean fill) {
        testFill = fill;
    }

    /**
     * Test hook: the number of ad loads asked for since the process started.
     */
    public static int getLoadRequestCount() {
        return loadRequests.get();
    }

    /**
     * Used by the stand-in's ad classes: counts one load and tells whether it is filled.
     */
    public static boolean startLoad() {
        loadRequests.incrementAndGet();
        return testFill;
    }

    /**
     * Used by the stand-in's ad classes: the error a load without fill gets.
     */
    public static LoadAdError noFillError() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", ERROR_DOMAIN);
    }

    /**
     * Used by the stand-in's ad classes: callbacks run on the main looper, as the SDK's do.
     */
    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
