/*
 * Decides when ads run at three points: app entry, opening a status detail, and repost or share.
 * Each path ends either by handing the request to an ad manager or by calling the caller's
 * callback with false so the caller can carry on. The entry ad uses the shared ad controller's
 * type to choose the app-open path or the plain show path. The other two points show an ad only on
 * every second call.
 */
package app.ads.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;

import com.prirara.whatsapp.status.saver.download.MyApp;
import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.ad.InterAdManager;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;

import app.ads.StartupInterAdManager;
import app.config.flags.RemoteConfigKeys;
import app.download.ui.dialog.LoadingDialog2;
import com.app.sdk.common.analytics.AnalyticsHelper;
import ads.core.AdLoadState;
import ads.core.ByteStrings;
import h.u.a.a.a.adload.AdManager;
import h.u.a.a.a.adload.AdShowListener;
import h.u.a.a.a.adload.AppOpenShowCallback;
import h.u.a.a.a.adload.ShowParams;
import ads.appopen.AppOpenManager;
import ads.appopen.AppOpenRequest;
import app.ads.admob.interstitial.InterstitialAdManager;
import app.ads.admob.interstitial.InterstitialShowCallback;

public class InterAdHelper {
    /**
     * Shared manager for the whole process; its isShowing flag and pendingCount counter live on
     * this one instance.
     */
    public static InterAdManager interAdManager = new StartupInterAdManager();

    public static void showEnterAd(Activity activity, boolean showWaitDialog, AdShowListener adShowListener) {
        InterAdManager manager = interAdManager;
        // The entry-ad logic runs only while MyApp is not ready; once it is ready, the caller is
        // told to continue at once without an ad.
        if (!MyApp.isReady()) {
            // Marks the manager as showing only when an interstitial is loaded and none is on
            // screen. Otherwise it logs why no ad was ready from the first config key's state: 0
            // means loading and 2 means load failure.
            if (InterstitialAdManager.getInstance().isAnyAdLoaded() && !manager.isShowing) {
                manager.isShowing = true;
            } else {
                int state = RemoteConfigKeys.configKeyFirst.state;
                if (state == 0) {
                    AnalyticsHelper.logEventWithLabel("ad_show_failed", "loading");
                } else if (state == 2) {
                    AnalyticsHelper.logEventWithLabel("ad_show_failed", "load_fail");
                }
            }
            System.currentTimeMillis();
            AnalyticsHelper.logEventWithLabel("show_enter_ad_time", "failed");
            AdManager adManager = AdManager.getInstance();
            LoadingDialog2 loadingDialog = null;
            if (showWaitDialog) {
                loadingDialog = new LoadingDialog2(activity, R.layout.dialog_loading2);
                LoadingDialog2.instance = loadingDialog;
            }
            ShowParams showParams = new ShowParams(adManager.getController().request, "Inter_Enter", loadingDialog, 1000L, 1, false, true);
            // With ads turned off, the listener gets both the failure and the continue signal, so
            // the caller is never left waiting.
            if (!ads.core.AdManager.instance.isAdsEnabled()) {
                adShowListener.onAdFailedToShow(null);
                adShowListener.nextActionAfterClosedOrFailed(false);
            } else if (adManager.getController().adType == 1 && adManager.getController().request != null) {
                ByteStrings.xorDecode(new byte[]{}, new byte[]{});
                adManager.showAd(activity, showParams, adShowListener);
            } else if (adManager.getController().adType == 2 && adManager.getController().request != null) {
                ByteStrings.xorDecode(new byte[]{}, new byte[]{});
                AppOpenShowCallback appOpenShowCallback = new AppOpenShowCallback(adManager, adShowListener);
                AppOpenManager appOpenManager = AppOpenManager.instance;
                AdLoadState adRequest = showParams.adRequest;
                String unitId = showParams.unitId;
                Dialog dialog = showParams.dialog;
                long delayMillis = showParams.delayMillis;
                int priority = showParams.priority;
                boolean autoShow = showParams.autoShow;
                appOpenManager.showAdIfReady(activity, new AppOpenRequest(adRequest, unitId, dialog, delayMillis, priority, false, autoShow), appOpenShowCallback);
            } else {
                ByteStrings.xorDecode(new byte[]{}, new byte[]{});
                adManager.showAd(activity, showParams, adShowListener);
            }
        } else {
            adShowListener.nextActionAfterClosedOrFailed(false);
        }
    }

    public static void showStatusDetailAd(Activity activity, InterstitialShowCallback interstitialShowCallback) {
        // The persisted counter is incremented and committed before the check, so it survives
        // restarts. For example, a stored 3 becomes 4, which is even, so the ad shows; the next
        // call stores 5 and skips.
        int enterCount = DateHelper.getIntPref(activity, "ENTER_FILE_DETAIL_COUNT", 0) + 1;
        SharedPreferences.Editor prefsEditor = DateHelper.getPrefsEditor(activity);
        prefsEditor.putInt("ENTER_FILE_DETAIL_COUNT", enterCount);
        prefsEditor.commit();
        if (enterCount % 2 == 0) {
            interAdManager.showInterAd(activity, "Inter_StatusDetail", true, interstitialShowCallback);
        } else {
            interstitialShowCallback.nextActionAfterClosedOrFailed(false);
        }
    }

    public static void showRepostShareAd(Activity activity, boolean showWaitDialog, InterstitialShowCallback interstitialShowCallback) {
        InterAdManager manager = interAdManager;
        // This counter lives only in memory on the shared manager and is not written to
        // preferences. The first call in a process skips the ad and the second shows it.
        manager.pendingCount++;
        if (manager.pendingCount % 2 == 0) {
            manager.showInterAd(activity, "Inter_RepostShare", showWaitDialog, interstitialShowCallback);
        } else {
            interstitialShowCallback.nextActionAfterClosedOrFailed(false);
        }
    }
}
