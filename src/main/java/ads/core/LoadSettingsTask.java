/*
 * Startup step that restores lastTimestamp from SharedPreferences and then hands off to InitTask
 * on the main thread. The preferences file is named by DateHelper.getProviderAuthority and the
 * entry by config storageKey; when the key is absent, the configured default stays. InitTask runs
 * inline if already on the main thread, otherwise it is posted through TaskExecutorProxy.
 */
package ads.core;

import android.content.SharedPreferences;

import app.ads.support.BaseApplication;

import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;

import com.app.sdk.common.executor.TaskExecutorProxy;

public final class LoadSettingsTask implements Runnable {
    public final AdManager adManager;
    public final BaseApplication appHost;

    @Override
    public final void run() {
        AdManager adManager = this.adManager;
        BaseApplication appHost = this.appHost;
        String storageKey = adManager.getConfig().storageKey;
        long lastTimestamp = adManager.getConfig().lastTimestamp;
        SharedPreferences sharedPreferences = appHost.getSharedPreferences(DateHelper.getProviderAuthority(appHost), 0);
        long stored = sharedPreferences.contains(storageKey) ? sharedPreferences.getLong(storageKey, lastTimestamp) : lastTimestamp;
        adManager.getConfig().lastTimestamp = stored;
        TaskExecutorProxy taskExecutor = TaskExecutorProxy.getInstance();
        InitTask initTask = new InitTask(adManager, appHost);
        if (taskExecutor.isMainThread()) {
            initTask.run();
        } else {
            taskExecutor.postToMainThread(initTask);
        }
    }

    public LoadSettingsTask(AdManager adManager, BaseApplication appHost) {
        this.adManager = adManager;
        this.appHost = appHost;
    }
}
