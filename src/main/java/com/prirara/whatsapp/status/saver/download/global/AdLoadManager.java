/*
 * Decides, per user action, whether a full-screen ad runs before the caller continues. loadAd
 * initialises the SDK and schedules the strategy's load, while the show helpers apply
 * per-placement frequency rules and funnel into showAd. showAd skips ads for VIP users and picks a
 * display path from the strategy string. Apart from the null-singleton throws, the caller's
 * callback is either called directly or handed to the ad being shown.
 */
package com.prirara.whatsapp.status.saver.download.global;

import android.content.Context;

import common.util.AdPlacements;
import common.util.AppUtils;
import adsdk.core.AdManager;
import adsdk.core.AdPlacement;
import adsdk.core.strategy.AdController;
import adsdk.core.strategy.AdShowListener;
import adsdk.core.strategy.AdStrategy;
import adsdk.core.strategy.StrategyMode;
import adsdk.callback.AdLoadCallback;
import adsdk.callback.OnCPCallBack;

import com.billing.pay.BillingPayManager;
import com.prirara.whatsapp.status.saver.download.ui.activity.ClipVideoActivity;
import com.prirara.whatsapp.status.saver.download.ui.activity.DirectChatActivity;
import com.prirara.whatsapp.status.saver.download.ui.activity.FullscreenActivity;
import com.prirara.whatsapp.status.saver.download.ui.activity.MainActivity;
import com.prirara.whatsapp.status.saver.download.ui.activity.WhatsAppWebActivity;

import appconfig.AdConfig;
import interstitial.CachedInterstitial;
import interstitial.InterstitialCache;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 广告展示帮手
 */

public class AdLoadManager {
    public static final List<Class> singleActivityClasses = Arrays.asList(MainActivity.class,
            ClipVideoActivity.class, WhatsAppWebActivity.class, FullscreenActivity.class,
            DirectChatActivity.class);
    public static final List<AdPlacement> fullScreenAdTypes = Arrays.asList(AdPlacements.SAVE, AdPlacements.GENERAL,
            AdPlacements.FILE_DETAIL, AdPlacements.ACTION, AdPlacements.BACK, AdPlacements.EXIT);
    public static final List<Class> mainActivityOnly = Collections.singletonList(MainActivity.class);
    public static final List<AdPlacement> saveAdTypes = Arrays.asList(AdPlacements.GENERAL, AdPlacements.ACTION);

    public static void loadAd(Context cxt, OnCPCallBack cb) {
        // Initialisation runs on every call and is given the application context, not cxt itself.
        AdManager.getInstance().init(cxt.getApplicationContext(), AdConfig.DEFAULT);
        AdController d = AdController.getInstance();
        AdLoadCallback listener =  new AdLoadCallback() {
            @Override
            public void next() {
                cb.toNextAction();
            }
        };
        if (d == null) {
            throw null;
        }
        AdStrategy strategy = AdStrategy.getInstance();
        // AB 测试配置尚未保存时延迟 3 秒再加载
        int delay = strategy.mode == StrategyMode.AB_TEST
                && AppUtils.getString(cxt, strategy.configKey, "").isEmpty() ? 3000 : 0;
        // Posted even when delay is 0, so the load never runs inside this call; cb is reached only
        // through the listener's next().
        strategy.handler.postDelayed(() -> AdStrategy.load(strategy, cxt, listener), delay);
    }

    public static void showAd(Context cxt, AdPlacement adType, OnCPCallBack onCPCallBack) {
        // VIP users skip every placement: the callback fires at once and no strategy is consulted.
        if (BillingPayManager.getInstance().hasVipStatus()) {
            onCPCallBack.toNextAction();
            return;
        }
        AdController d = AdController.getInstance();
        OnCPCallBack listener =  new OnCPCallBack() {
            @Override
            public void toNextAction() {
                onCPCallBack.toNextAction();
            }
        };
        if (d == null) {
            throw null;
        }
        AdStrategy strategy = AdStrategy.getInstance();
        if (strategy == null) {
            throw null;
        }
        if (cxt != null) {
            String match = strategy.getShowStrategy(cxt.getApplicationContext());
            int type = -1;
            // Only the exact strings "auto" and "lot" become 0 and 1, because each hash case also
            // checks equals. Any other string leaves type at -1 and falls through to the direct
            // continuation at the end, as a null context does.
            switch (match.hashCode()) {
                case 3005871: {
                    if (match.equals("auto")) {
                        type = 0;
                    }
                    break;
                }

                case 107345: {
                    if (match.equals("lot")) {
                        type = 1;
                    }
                    break;
                }
            }
            // This path ignores adType: it records the show, prefers a ready primary cached
            // interstitial over a ready secondary, and hands it the listener.
            if (type == 0) {
                strategy.recordAutoShow(cxt.getApplicationContext());
                InterstitialCache cache = InterstitialCache.getInstance();
                Context applicationContext = cxt.getApplicationContext();
                CachedInterstitial ad;
                if (cache.primary != null && cache.primary.isReady()) {
                    ad = cache.primary;
                } else if (cache.secondary != null && cache.secondary.isReady()) {
                    ad = cache.secondary;
                } else {
                    // 没有可展示的插屏广告时先加载，并直接继续
                    cache.load(applicationContext);
                    listener.toNextAction();
                    return;
                }
                ad.show(false, "null_action", listener);
                return;
            } else if (type == 1) {
                // Placement path: the SDK gets adType and an AdShowListener wrapping the listener.
                AdManager.getInstance().show(cxt.getApplicationContext(), adType,  new AdShowListener(listener));
                return;
            }
        }
        listener.toNextAction();
    }

    public static int enterCount = 0;
    public static int clickSaveCount = 0;

    /**
     * 显示下载详情广告
     */
    public static void showFileDetailAd(Context cxt, OnCPCallBack cb) {
        // Persisted, so alternation survives restarts: a stored 3 becomes 4 and shows the ad, and
        // a stored 4 becomes 5 and skips it.
        int count = AppUtils.getInt(cxt, "ENTER_FILE_DETAIL_COUNT", 0) + 1;
        AppUtils.putInt(cxt, "ENTER_FILE_DETAIL_COUNT", count);
        if (count % 2 == 0) {
            showAd(cxt, AdPlacements.FILE_DETAIL, cb);
        } else {
            cb.toNextAction();
        }
    }

    /**
     * 显示保存广告
     */
    public static void showSaveAd(Context cxt, OnCPCallBack cb) {
        // The persisted count is bumped and mirrored into clickSaveCount, but the ad is requested
        // on every save whatever the count.
        clickSaveCount = AppUtils.getInt(cxt, "CLICK_SAVE_COUNT", 0) + 1;
        AppUtils.putInt(cxt, "CLICK_SAVE_COUNT", clickSaveCount);
        showAd(cxt, AdPlacements.SAVE, cb);
    }

    /**
     * In memory only and starting at 1, so it resets per process and the first action skips the
     * ad.
     */
    public static int actionCount = 1;

    /**
     * 显示点击事件广告
     */
    public static void showActionAd(Context cxt, OnCPCallBack cb) {
        // Calls 1 to 4 see values 1 to 4, so ads are requested on the 2nd and 4th; the increment
        // follows either branch.
        if (actionCount % 2 == 0) {
            showAd(cxt, AdPlacements.ACTION, cb);
        } else {
            cb.toNextAction();
        }
        actionCount++;
    }

    /**
     * 显示后退广告
     */
    public static void showBackAd(Context cxt, OnCPCallBack cb) {
        showAd(cxt, AdPlacements.BACK, cb);
    }

    /**
     * 显示退出广告
     */
    public static void showExitAd(Context cxt, OnCPCallBack cb) {
        showAd(cxt, AdPlacements.EXIT, cb);
    }
}
