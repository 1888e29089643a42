/*
 * StartupTask that InitTask runs when fetchResult allows. Its execute checks that a manager was
 * supplied and calls xorDecode, discarding the result.
 */
package ads.core;

import app.ads.support.BaseApplication;

import java.util.Objects;

public class LoadingTask extends BaseApplication.StartupTask {
    public final AdManager adManager;
    public final BaseApplication appHost;

    public LoadingTask(AdManager adManager, BaseApplication appHost) {
        this.adManager = adManager;
        this.appHost = appHost;
    }

    @Override
    public void execute() {
        Objects.requireNonNull(adManager);
        ByteStrings.xorDecode(new byte[]{}, new byte[]{});
    }
}
