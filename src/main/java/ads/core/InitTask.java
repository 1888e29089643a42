/*
 * Main-thread step that creates a LoadingTask and chooses how to run it from appHost.fetchResult.
 * With 0 it runs nothing here. With 1 it activates Firebase Remote Config and runs the task on
 * completion. Any other value runs it at once. In every case the task is added to startupTasks,
 * and both that and the fetchResult read happen inside synchronized on appHost.
 */
package ads.core;

import app.ads.support.BaseApplication;

import java.util.Objects;

public final class InitTask implements Runnable {
    public final AdManager adManager;
    public final BaseApplication appHost;

    @Override
    public final void run() {
        AdManager adManager = this.adManager;
        BaseApplication appHost = this.appHost;
        Objects.requireNonNull(adManager);
        LoadingTask loadingTask = new LoadingTask(adManager, appHost);
        synchronized (appHost) {
            int fetchResult = appHost.fetchResult;
            if (fetchResult != 0) {
                if (fetchResult == 1) {
                    ByteStrings.xorDecode(new byte[]{}, new byte[]{});
                    com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().activate().addOnCompleteListener(activated -> loadingTask.execute());
                } else {
                    loadingTask.execute();
                }
            }
            appHost.startupTasks.add(loadingTask);
        }
    }

    public InitTask(AdManager adManager, BaseApplication appHost) {
        this.adManager = adManager;
        this.appHost = appHost;
    }
}
