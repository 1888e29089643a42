/*
 * Starts saving a recent status file when the app-update dialog lets the user go on, then rebinds
 * the adapter row held in selectedPosition so that row plays its saved animation. The adapter
 * supplies both the activity the download runs against and the row index to refresh.
 */
package com.prirara.whatsapp.status.saver.download.adapter;

import com.prirara.whatsapp.status.saver.download.MyApp;
import com.prirara.whatsapp.status.saver.download.bean.MediaFile;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;
import com.prirara.whatsapp.status.saver.download.model.helper.ImageHelper;
import com.prirara.whatsapp.status.saver.download.ui.dialog.AppUpdateDialog;

import com.app.sdk.common.analytics.AnalyticsHelper;

public class RecentDownloadListener implements AppUpdateDialog.OnAppUpdateListener{


    private final MediaFile mediaFile;
    private final RecyclerRecentAdapter adapter;

    public RecentDownloadListener(RecyclerRecentAdapter adapter, MediaFile mediaFile) {
        this.adapter = adapter;
        this.mediaFile = mediaFile;
    }

    @Override
    public void toNextAction() {
        // The file is saved into MyApp.currentFolder, and the listener below reacts only when the
        // download reports that it has finished.
        DateHelper.downloadStatusFile(adapter.mainActivity, mediaFile, MyApp.currentFolder, new ImageHelper.SimpleProgressListener() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish(boolean success) {
                super.onFinish(success);
                if (success){
                    // Only a successful save rebinds the row; on failure the row keeps its
                    // not-downloaded icon.
                    adapter.notifyItemChanged(adapter.selectedPosition);
                }
            }
        }, false);
        // Logged as soon as the download call returns, without checking the success flag.
        AnalyticsHelper.logEventWithLabel("success_download", "main_single");
    }
}
