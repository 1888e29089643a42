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

import ads.adload.AdConfig;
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
    public static MyApp appInstance;

    public static int currentFolder;

    public static final SubscriptionSkus processList = new SubscriptionSkus();

    public static String cacheDirectory;

    public static String providerAuthority = "";
    public static String splitVideoPath =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/WhatsAppStatusesSaved/SplitVideo/";

    public static boolean isReady() {
        return SettingsHelper.getInstance().isReady();
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        appInstance = this;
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
        adCache.preloadEnabled = true;
        adCache.bannerRequests.addAll(Arrays.asList(
                new AdRequestHolder(RemoteConfigKeys.configKeyFourth, BannerSizes.adaptiveBanner)
        ));
        adCache.bannerRequests.addAll(Arrays.asList(
                new AdRequestHolder(RemoteConfigKeys.configKeyFifth, BannerSizes.mediumRectangle)
        ));

        // Set AdPreferences
        AdPreferences adPreferences = new AdPreferences();
        adPreferences.configKey = RemoteConfigKeys.configKeySixth;
        adPreferences.switchKey = "OpenAd_Switch";
        adPreferences.switchCallback = new AdInitConfigManager.OpenAdSwitchCallback();
        ConfigHolder.Builder config = new ConfigHolder.Builder();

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

        if (config.dailyLimit < 0) {
            ByteStrings.decode(new byte[]{}, new byte[]{});
            config.dailyLimit = 3000;
        }

        ConfigHolder adConfig = new ConfigHolder(config);
        AdManager adManager = AdManager.instance;
        BaseApplication application = MyApp.appInstance;
        AdInitListener initListener = new AdInitConfigManager.SetAdJugeKey();
        adManager.application = application;
        adManager.configHolder = adConfig;
        // Register the lifecycle observer only once
        if (!adManager.observerRegistered.getAndSet(true)) {
            AppLifecycleObserver observer = new AppLifecycleObserver();
            application.lifecycleObservers.add(observer);
        }
        if (!adManager.isEnabled()) {
            initListener.onInitComplete(null);
        } else {
            if (!adManager.observerRegistered.getAndSet(true)) {
                AppLifecycleObserver observer = new AppLifecycleObserver();
                application.lifecycleObservers.add(observer);
            }
            if (adManager.isEnabled()) {
                TaskExecutorProxy taskExecutor = TaskExecutorProxy.getInstance();
                LoadSettingsTask loadTask = new LoadSettingsTask(adManager, application);
                taskExecutor.executor.execute(loadTask);
            }
            if (adManager.initialized.get()) {
                AppOpenManager.instance.setup(application, adManager.getConfig().enabled);
                initListener.onInitComplete(new InitResult(true, application.getInitData(), null));
            } else {
                InitCallbackChain callbackChain = new InitCallbackChain(adManager, initListener, application);
                adManager.initCallback = callbackChain;
                if (adManager.configHolder.config != null) {
                    adManager.applyConfig();
                    if (!adManager.configHolder.config.showAds || !DeviceCountry.matches(application)) {
                        adManager.requestConfig(null, application, callbackChain);
                    }
                }
            }
        }

        LitePal.initialize(this);

        //Analytics
        AnalyticsHelper.debugMode = false;
        MobclickAgent.PageMode pageMode = MobclickAgent.PageMode.AUTO;
        AnalyticsHelper.context = this;
        UMConfigure.init(this, AnalyticsHelper.debugMode ? "0123456789012345679" : "", "", 1, "");
        MobclickAgent.setPageCollectionMode(pageMode);

        int DURATION_LONG = ToastUtil.DURATION_LONG;
        providerAuthority = getPackageName() + ".provider";
        currentFolder = DateHelper.getIntPref(MyApp.appInstance, "CURRENT_FOLDER", 0);
        SpeakerBoosterApps.boosterVersion = 0;

        ThreadPoolUtils.EXECUTOR.execute(new AppStartupTask(this));

    }
}
