/*
 * Sets up app-wide state when the process starts. onCreate stores the instance in static fields,
 * builds the multi-process settings helper, assembles an ad configuration and hands it to
 * AdManager, then initializes LitePal and analytics. It finishes by restoring the saved folder
 * index and queuing an AppStartupTask on a thread pool. Other code reaches the context, the
 * provider authority and the split-video path through the static members. The order matters:
 * appInstance must be assigned before the ad setup, because that setup reads it back as the
 * application.
 */
package com.prirara.whatsapp.status.saver.download;

import android.content.Context;
import android.os.Environment;

import androidx.multidex.MultiDex;

import app.ads.flow.AdInitListener;
import app.ads.admob.interstitial.InterstitialSettings;
import app.ads.helper.SpeakerBoosterApps;
import app.ads.helper.SubscriptionSkus;
import app.ads.nativead.AdMetrics;
import app.ads.support.BaseApplication;
import app.bootstrap.AppStartupTask;
import app.config.flags.RemoteConfigKeys;
import app.settings.PrimaryKeyProcessor;
import app.settings.SettingsHelper;
import app.util.ToastUtil;

import h.u.a.a.a.adload.AdConfig;
import com.app.sdk.common.analytics.AnalyticsHelper;
import ads.appopen.AdPreferences;
import ads.appopen.AppOpenManager;
import ads.banner.AdCache;
import ads.banner.AdRequestHolder;
import ads.banner.BannerSizes;
import ads.core.AdManager;
import ads.core.AppLifecycleObserver;
import ads.core.ByteStrings;
import ads.core.ConfigHolder;
import ads.core.InitCallbackChain;
import ads.core.InitResult;
import ads.core.LoadSettingsTask;
import com.app.sdk.common.util.DeviceCountry;
import com.app.sdk.common.executor.TaskExecutorProxy;
import ads.timeout.AppOpenConfig;
import ads.timeout.InterstitialConfig;

import com.prirara.whatsapp.status.saver.download.config.AdInitConfigManager;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;
import com.prirara.whatsapp.status.saver.download.util.ThreadPoolUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.Arrays;

import org.litepal.LitePal;

public class MyApp extends BaseApplication {
    /**
     * Both appInstance and instance are assigned in onCreate and stay null until then.
     */
    public static MyApp appInstance;
    public static MyApp instance;

    /**
     * Index of the saved folder, read from the CURRENT_FOLDER preference in onCreate, defaulting
     * to 0.
     */
    public static int currentFolder;

    public static final SubscriptionSkus processList = new SubscriptionSkus();

    public static String cacheDirectory;

    /**
     * Stays empty until onCreate sets it to the package name plus ".provider".
     */
    public static String providerAuthority = "";
    /**
     * Built once when the class loads: the public Pictures directory followed by
     * WhatsAppStatusesSaved/SplitVideo/.
     */
    public static String splitVideoPath =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/WhatsAppStatusesSaved/SplitVideo/";

    /**
     * Returns null if called before onCreate has run.
     */
    public static Context getAppContext() {
        return appInstance;
    }

    public static boolean isReady() {
        return SettingsHelper.getInstance().isReady();
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext so that a base context is already attached when
        // MultiDex installs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        appInstance = this;
        instance = this;
        // The skuIds list of processList is copied into an array and then into a new ArrayList,
        // which becomes the builder's process names.
        String[] processNames = new String[processList.skuIds.size()];
        processList.skuIds.toArray(processNames);

        // Multi-process settings
        SettingsHelper.Builder settingsBuilder = new SettingsHelper.Builder();
        settingsBuilder.processNames = new ArrayList<>(Arrays.asList(processNames));
        settingsBuilder.validProcessor = new PrimaryKeyProcessor("");
        if (settingsBuilder.primaryKeys == null) {
            settingsBuilder.primaryKeys = new ArrayList<>();
        }
        if (settingsBuilder.processNames == null) {
            settingsBuilder.processNames = new ArrayList<>();
        }
        if (settingsBuilder.interceptors == null) {
            settingsBuilder.interceptors = new ArrayList<>();
        }
        if (settingsBuilder.validProcessor == null) {
            throw new IllegalArgumentException("validProcessor cannot be null, please call primaryKey() or validProcessor()");
        }
        // Stores the helper in SettingsHelper's static instance field, which isReady later reads
        // through getInstance.
        SettingsHelper.instance = new SettingsHelper(settingsBuilder, this);

        //Ads Initialize
        AdConfig requestConfig = new AdConfig();
        requestConfig.request = RemoteConfigKeys.configKeyFirst; // Configuration for the request
        requestConfig.adType = 1; // Type of the ad

        // Create network settings
        InterstitialSettings networkSettings = new InterstitialSettings();
        networkSettings.primaryRequest = RemoteConfigKeys.configKeySecond;
        networkSettings.fallbackRequest = RemoteConfigKeys.configKeyThird;

        // Setup Ad Cache settings
        AdCache adCache = new AdCache();
        adCache.enabled = true;
        adCache.items.addAll(Arrays.asList(
                new AdRequestHolder(RemoteConfigKeys.configKeyFourth, BannerSizes.adaptiveBanner)
        ));
        adCache.items.addAll(Arrays.asList(
                new AdRequestHolder(RemoteConfigKeys.configKeyFifth, BannerSizes.mediumRectangle)
        ));

        // Set AdPreferences
        AdPreferences adPreferences = new AdPreferences();
        adPreferences.configKey = RemoteConfigKeys.configKeySixth;
        adPreferences.switchKey = "OpenAd_Switch";
        adPreferences.switchCallback = new AdInitConfigManager.OpenAdSwitchCallback();
        // Field values below are fixed here. Each null check that follows replaces only a missing
        // part: interstitialConfig, appOpenConfig and adMetrics are never set above, so they
        // receive new defaults.
        ConfigHolder.AdConfig config = new ConfigHolder.AdConfig();

        config.enabled = false;
        config.dailyLimit = 5000;
        config.lastTimestamp = 6000L;
        config.showAds = true;
        config.adSchedule = requestConfig;
        config.adPreferences = adPreferences;
        config.networkSettings = networkSettings;
        config.adCache = adCache;

        config.requestSettings = new AdInitConfigManager.BidderAdRequests();

        // Fill in defaults for anything left unset
        if (config.networkSettings == null) {
            config.networkSettings = new InterstitialSettings();
        }

        if (config.adSchedule == null) {
            config.adSchedule = new AdConfig();
        }

        if (config.adPreferences == null) {
            config.adPreferences = new AdPreferences();
        }

        if (config.interstitialConfig == null) {
            config.interstitialConfig = new InterstitialConfig();
        }

        if (config.appOpenConfig == null) {
            config.appOpenConfig = new AppOpenConfig();
        }

        if (config.adCache == null) {
            config.adCache = new AdCache();
        }

        if (config.adMetrics == null) {
            config.adMetrics = new AdMetrics();
        }

        // dailyLimit falls back to 3000 only when it is negative. With the 5000 set above it stays
        // 5000.
        if (config.dailyLimit < 0) {
            ByteStrings.xorDecode(new byte[]{}, new byte[]{});
            config.dailyLimit = 3000;
        }

        ConfigHolder adConfig = new ConfigHolder(config);
        // AdManager.instance is shared, so its application and config fields are overwritten by
        // whatever this method supplies.
        AdManager adManager = AdManager.instance;
        BaseApplication application = MyApp.appInstance;
        AdInitListener initListener = new AdInitConfigManager.SetAdJugeKey();
        adManager.application = application;
        adManager.config = adConfig;
        // Register the lifecycle observer only once
        if (!adManager.observerRegistered.getAndSet(true)) {
            AppLifecycleObserver observer = new AppLifecycleObserver();
            application.lifecycleListeners.add(observer);
        }
        // When ads are disabled, the listener is told that setup is complete and receives a null
        // result.
        if (!adManager.isAdsEnabled()) {
            initListener.onInitComplete(null);
        } else {
            if (!adManager.observerRegistered.getAndSet(true)) {
                AppLifecycleObserver observer = new AppLifecycleObserver();
                application.lifecycleListeners.add(observer);
            }
            // Loading of remote settings is handed to the task executor, so it runs apart from the
            // rest of onCreate.
            if (adManager.isEnabled()) {
                TaskExecutorProxy taskExecutor = TaskExecutorProxy.getInstance();
                LoadSettingsTask loadTask = new LoadSettingsTask(adManager, application);
                taskExecutor.execute(loadTask);
            }
            // If initialization has already started, the app-open manager is set up with the
            // config's enabled flag, and success is reported together with whether this is the
            // main process.
            if (adManager.initStarted.get()) {
                AppOpenManager.instance.setup(application, adManager.getConfig().enabled);
                initListener.onInitComplete(new InitResult(true, application.isMainProcess(), null));
            } else {
                // The chain is stored on the manager so the listener is called once initialization
                // finishes. initAds is called only when showAds is off or the device country is
                // not in the list; with showAds true, as set above, the country check decides.
                InitCallbackChain callbackChain = new InitCallbackChain(adManager, initListener, application);
                adManager.initCallback = callbackChain;
                if (adManager.config.config != null) {
                    adManager.isDebugMode();
                    if (!adManager.config.config.showAds || !DeviceCountry.isInCountryList(application)) {
                        adManager.initAds(null, application, callbackChain);
                    }
                }
            }
        }

        // Sets up the LitePal database with the application context.
        LitePal.initialize(this);

        //Analytics
        AnalyticsHelper.debugMode = false;
        MobclickAgent.PageMode pageMode = MobclickAgent.PageMode.AUTO;
        AnalyticsHelper.appContext = this;
        // The ternary picks the key by debugMode, which was set to false two lines earlier.
        UMConfigure.init(this, AnalyticsHelper.debugMode ? "0123456789012345679" : "", "", 1, "");
        MobclickAgent.setPageCollectionMode(pageMode);

        int DURATION_LONG = ToastUtil.DURATION_LONG;
        // For example, this package yields com.prirara.whatsapp.status.saver.download.provider.
        providerAuthority = getPackageName() + ".provider";
        currentFolder = DateHelper.getIntPref(MyApp.appInstance, "CURRENT_FOLDER", 0);
        SpeakerBoosterApps.boosterVersion = 0;

        // Queued last so it runs off the main thread after settings, ads, the database and
        // analytics have been set up.
        ThreadPoolUtils.EXECUTOR.execute(new AppStartupTask(this));

    }
}
