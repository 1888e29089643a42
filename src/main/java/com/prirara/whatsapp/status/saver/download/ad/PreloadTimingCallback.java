/*
 * Wraps another AdProgressTask to measure how long the startup ad preload took. The start time is
 * taken at construction, and when next is called the elapsed time is logged as a bucket label
 * before the wrapped task continues.
 */
package com.prirara.whatsapp.status.saver.download.ad;

import com.app.sdk.common.analytics.AnalyticsHelper;
import app.ads.flow.AdProgressTask;
import app.ads.StartupInterAdManager;

public class PreloadTimingCallback extends AdProgressTask {
    public final StartupInterAdManager interAdManager;
    public final AdProgressTask onPreloadAdsCallback;
    private final long startTimeMillis;

    public PreloadTimingCallback(StartupInterAdManager interAdManager, AdProgressTask onPreloadAdsCallback) {
        this.interAdManager = interAdManager;
        this.onPreloadAdsCallback = onPreloadAdsCallback;
        this.startTimeMillis = System.currentTimeMillis();
    }

    @Override
    public void next() {
        // Example: 2300 ms elapsed gives 2.3 s, which fails the 1.5 and 2.0 checks and passes the
        // 2.5 check, so the label is "2_2.5"; anything under 1.5 s, including zero, is "1_1.5".
        float millis = (System.currentTimeMillis() - this.startTimeMillis) * 1.0f;
        float seconds = millis / 1000.0f;
        double secondsDouble = (double) seconds;
        // Report the load time as a half-second bucket
        AnalyticsHelper.logEventWithLabel("load_enter_ad_time", secondsDouble < 1.5d ? "1_1.5" : seconds < 2.0f ? "1.5_2" : secondsDouble < 2.5d ? "2_2.5" : seconds < 3.0f ? "2.5_3" : secondsDouble < 3.5d ? "3_3.5" : seconds < 4.0f ? "3.5_4" : secondsDouble < 4.5d ? "4_4.5" : ">4.5");
        this.onPreloadAdsCallback.next();
    }
}
