package com.prirara.whatsapp.status.saver.download.model.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import ads.core2.AdErrorInfo;
import ads.core2.ValueHolder;
import app.ads.admob.interstitial.InterstitialShowCallback;

/**
 * Opening and sharing to the WhatsApp apps.
 */
public final class WhatsAppHelper {

    /** Told whether another app could be opened for a file. */
    public interface OpenThirdAppCallback {
        void onSuccess();

        void onFailed(@Nullable String message);
    }

    /**
     * Reposts files: once the interstitial is closed or failed, sends them to the WhatsApp app of
     * the selected folder. When that app is missing, startActivity throws to the caller.
     */
    public static final class RepostShareCallback extends InterstitialShowCallback {
        public final ArrayList<Uri> uris;
        public final Activity activity;

        public RepostShareCallback(ArrayList<Uri> uris, Activity activity) {
            this.uris = uris;
            this.activity = activity;
        }

        @Override
        public void nextActionAfterClosedOrFailed(boolean shown) {
            Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.setType("video/*;image/*");
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setPackage(DateHelper.getAppPackageById(DateHelper.getSelectedAppType()));
            activity.startActivity(intent);
        }

        @Override
        public void beforeShowIfLoaded(@NonNull ValueHolder ad) {
        }

        @Override
        public void onAdClicked() {
        }

        @Override
        public void onAdClosed() {
        }

        @Override
        public void onAdFailedToShow(AdErrorInfo error) {
        }

        @Override
        public void onAdImpression() {
        }

        @Override
        public void onAdShowed() {
        }
    }
}
