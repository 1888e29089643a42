/*
 * Handles the continue action of the app-update dialog on the fullscreen screen by downloading the
 * media file it was built with. It calls the download helper with the folder in
 * MyApp.currentFolder, then adds the file to PendingDeleteHolder.selectedFiles and logs a
 * success_download event labelled detail.
 */
package app.ui.listeners;

import com.prirara.whatsapp.status.saver.download.MyApp;
import com.prirara.whatsapp.status.saver.download.bean.MediaFile;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;
import com.prirara.whatsapp.status.saver.download.ui.activity.FullscreenActivity;
import com.prirara.whatsapp.status.saver.download.ui.dialog.AppUpdateDialog;

import com.app.sdk.common.analytics.AnalyticsHelper;
import app.ads.helper.PendingDeleteHolder;

public final class AppUpdateDownloadListener implements AppUpdateDialog.OnAppUpdateListener {
    public final FullscreenActivity fullscreenActivity;
    public final MediaFile mediaFile;

    public AppUpdateDownloadListener(FullscreenActivity fullscreenActivity, MediaFile mediaFile) {
        this.fullscreenActivity = fullscreenActivity;
        this.mediaFile = mediaFile;
    }

    @Override
    public final void toNextAction() {
        FullscreenActivity fullscreenActivity = this.fullscreenActivity;
        // currentFolder is read when the action runs, not when the listener is built.
        DateHelper.downloadStatusFile(fullscreenActivity, this.mediaFile, MyApp.currentFolder, null, true);
        // Tracked in PendingDeleteHolder.selectedFiles only after the download call returns.
        PendingDeleteHolder.selectedFiles.add(this.mediaFile);
        // The event is logged whenever the download call returns without throwing. Nothing here
        // checks whether the download succeeded.
        AnalyticsHelper.logEventWithLabel("success_download", "detail");
    }
}
