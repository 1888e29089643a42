/*
 * Runs MyApp startup work. It clears a temp folder under the external cache directory, loads a
 * first-load flag and a stored position into static fields, and applies media paths for that
 * position.
 */
package app.bootstrap;

import com.prirara.whatsapp.status.saver.download.MyApp;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;

import app.ads.helper.StatusLoadFlags;
import app.notification.tray.MediaPathsKt;
import app.storage.paths.StoragePaths;

public final class AppStartupTask implements Runnable {
  public final MyApp app;

  public AppStartupTask(MyApp app) {
    this.app = app;
  }

  @Override
  public final void run() {
    // The assignment stores the temp path in MyApp.cacheDirectory, and that same string is then
    // deleted; a null getExternalCacheDir() yields the path "null/temp".
    DateHelper.deleteRecursively(MyApp.cacheDirectory = app.getExternalCacheDir() + "/temp");

    // The flag defaults to true when the preference has never been written.
    StatusLoadFlags.firstLoadSucceeded = DateHelper.getBooleanPref(MyApp.appInstance, "PRE_FIRST_LOAD_STATUS_SUC", true);

    // storageVersion must be assigned before applyMediaPaths reads it; it is 0 when the preference
    // is absent.
    StoragePaths.storageVersion = DateHelper.getIntPref(app, "current_position", 0);
    MediaPathsKt.applyMediaPaths(StoragePaths.storageVersion);
  }
}
