/*
 * Ad-show callback that ignores every ad event except the last one. When the ad is closed or fails
 * to show, it hands control back to the owning fragment's permission check.
 */
package com.prirara.whatsapp.status.saver.download.ui.fragment;

import androidx.annotation.NonNull;

import h.u.a.a.a.adload.AdShowListener;
import ads.core2.AdErrorInfo;
import ads.core2.ValueHolder;

public class AdClosedListener extends AdShowListener {
    private final BaseMediaFragment fragment;

    public AdClosedListener(BaseMediaFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void beforeShowIfLoaded(@NonNull ValueHolder peek) {

    }


    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdFailedToShow(AdErrorInfo adError) {

    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdShowed() {
    }

    @Override
    public void nextActionAfterClosedOrFailed(boolean isFailed) {
        // Both outcomes take this path the same way, because isFailed is never read.
        fragment.checkPermissionState();
    }
}
