/*
 * Opens the fullscreen viewer for a tapped recent file after an interstitial ad closes or fails to
 * show. It first stores the adapter's current file list and the tapped file's index in
 * MediaListCache, then starts FullscreenActivity. The other ad callbacks are empty.
 */
package com.prirara.whatsapp.status.saver.download.adapter;

import androidx.annotation.NonNull;

import com.prirara.whatsapp.status.saver.download.bean.MediaFile;
import com.prirara.whatsapp.status.saver.download.ui.activity.FullscreenActivity;

import app.media.state.MediaListCache;

import ads.core2.AdErrorInfo;
import ads.core2.ValueHolder;
import app.ads.admob.interstitial.InterstitialShowCallback;

import java.util.List;

public class RecentFullscreenAdCallback extends InterstitialShowCallback {

    private final RecyclerRecentAdapter adapter;
    private final MediaFile mediaFile;

    public RecentFullscreenAdCallback(RecyclerRecentAdapter adapter, MediaFile mediaFile) {

        this.adapter = adapter;
        this.mediaFile = mediaFile;
    }

    @Override
    public void nextActionAfterClosedOrFailed(boolean isShowed) {
        // isShowed is not read, so the viewer opens the same way whether the ad appeared or not.
        final List<MediaFile> cacheFileList = adapter.getMediaFiles();
        MediaListCache.setMediaFiles(cacheFileList);
        // indexOf relies on MediaFile equality; a file no longer in the list gives -1, which
        // Math.max turns into 0, so the viewer starts at the first item.
        int pos = cacheFileList.indexOf(mediaFile);
        MediaListCache.setCount(Math.max(pos, 0));

        // The cache is written before this launch, so it already holds the list and index when the
        // activity starts.
        adapter.getContext().startActivity(FullscreenActivity.createIntent(adapter.getContext(), false, true));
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
