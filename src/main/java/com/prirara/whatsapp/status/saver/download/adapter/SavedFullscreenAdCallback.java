/*
 * Opens the fullscreen viewer for a tapped saved file once an interstitial ad closes or fails to
 * show, and records an analytics event. It stores the adapter's current list and the file's index
 * in MediaListCache before starting FullscreenActivity. The other ad callbacks are empty.
 */
package com.prirara.whatsapp.status.saver.download.adapter;

import androidx.annotation.NonNull;

import com.prirara.whatsapp.status.saver.download.bean.MediaFile;
import com.prirara.whatsapp.status.saver.download.ui.activity.FullscreenActivity;

import app.media.state.MediaListCache;

import ads.core2.AdErrorInfo;
import ads.core2.ValueHolder;
import app.ads.admob.interstitial.InterstitialShowCallback;
import com.app.sdk.common.analytics.AnalyticsHelper;

import java.util.List;

public class SavedFullscreenAdCallback extends InterstitialShowCallback {

    private final RecyclerSavedAdapter adapter;
    private final MediaFile mediaFile;

    public SavedFullscreenAdCallback(RecyclerSavedAdapter adapter, MediaFile mediaFile) {
        this.adapter = adapter;
        this.mediaFile = mediaFile;
    }

    @Override
    public void nextActionAfterClosedOrFailed(boolean isShowed) {
        final List<MediaFile> cacheFileList = adapter.getMediaFiles();
        MediaListCache.setMediaFiles(cacheFileList);
        // A file missing from the list yields -1, which is clamped to 0, so the viewer starts at
        // the first item.
        int pos = cacheFileList.indexOf(mediaFile);
        MediaListCache.setCount(Math.max(pos, 0));

        // Differs from the recent-list flow only in the last createIntent flag, which is false
        // here and true there, and in the analytics event sent afterwards.
        adapter.getContext().startActivity(FullscreenActivity.createIntent(adapter.getContext(), false, false));
        AnalyticsHelper.sendEvent(adapter.getContext(), "enter_detail_saved");
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdShowed() {

    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailedToShow(AdErrorInfo errorInfo) {
    }

    @Override
    public void beforeShowIfLoaded(@NonNull ValueHolder value) {
    }

}
