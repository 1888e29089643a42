/*
 * Shows a storage-permission guide and, when permission is missing, plays a bundled guide video.
 * setupViews reads the launch source from the intent, then updatePermissionUi checks the Android
 * version and the storage permission. With permission it shows ivTwo and hides group2. Without it,
 * it shows group2 and loads a raw video whose three listener classes toggle the ivTwo1 view around
 * playback. The source value decides whether leaving the screen reports RESULT_OK to the caller.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.databinding.ActivityCustomerServiceBinding;

import com.app.sdk.common.analytics.AnalyticsHelper;
import app.media.callbacks.MediaFileUtils;
import app.ui.listeners.PermissionCheckCallback;
import app.util.BuildVersion;

public class CustomerServiceActivity extends BaseActivity implements View.OnClickListener {

    public VideoPreparedListener preparedListener;
    public VideoErrorListener errorListener;
    public VideoCompletionListener completionListener;

    /**
     * Extra key under which createIntent stores the launch source and setupViews reads it back.
     */
    public static final String KEY_FROM = "KEY_FROM";
    /**
     * Only this source value makes back navigation set RESULT_OK before finishing.
     */
    public static final int SOURCE_STATUS = 3;

    /**
     * Set once in setupViews; stays 0 when the launching intent carries no KEY_FROM extra.
     */
    public int source;

    public static Intent createIntent(Context context, int from) {
        Intent intent = new Intent(context, CustomerServiceActivity.class);
        intent.putExtra(CustomerServiceActivity.KEY_FROM, from);
        return intent;
    }

    @Override
    public ViewBinding inflateBinding() {
        return ActivityCustomerServiceBinding.inflate(getLayoutInflater());
    }


    /**
     * With source 3 the caller gets RESULT_OK through setResult before finish. Any other source,
     * including the default 0, takes the base back behaviour and sets no result here.
     */
    @Override
    public void onBackPressed() {
        if (source == SOURCE_STATUS) {
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public void onClick(View v) {
        // iv_start replays the guide from position 0 and hides ivTwo1. s_double_chat starts a
        // permission request through a PermissionCheckCallback bound to this activity. The appbar
        // and fl_content branches do nothing.
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        } else if (v.getId() == R.id.iv_start) {
            ((ActivityCustomerServiceBinding) binding).vv.seekTo(0);
            ((ActivityCustomerServiceBinding) binding).vv.start();
            ((ActivityCustomerServiceBinding) binding).ivTwo1.setVisibility(View.GONE);
        } else if (v.getId() == R.id.s_double_chat) {
            requestPermission(new PermissionCheckCallback(this));
        } else if(v.getId() == R.id.appbar) {

        } else if(v.getId() == R.id.fl_content) {

        }
    }

    /**
     * Playback is stopped before the base teardown runs, while the binding is still in use.
     */
    @Override
    public void onDestroy() {
        ((ActivityCustomerServiceBinding) binding).vv.stopPlayback();
        super.onDestroy();
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        // Read before updatePermissionUi so the source is set before any listener can fire.
        source = getIntent().getIntExtra(KEY_FROM, 0);
        // Within this class the permission UI is decided only here, once per setupViews call.
        updatePermissionUi();

        ((ActivityCustomerServiceBinding) binding).ivOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((ActivityCustomerServiceBinding) binding).tvDescTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The forwarded click only acts if this view's id matches a branch in onClick;
                // otherwise nothing happens.
                CustomerServiceActivity.this.onClick(((ActivityCustomerServiceBinding) binding).tvDescTwo);
            }
        });
        ((ActivityCustomerServiceBinding) binding).ivTwo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomerServiceActivity.this.onClick(((ActivityCustomerServiceBinding) binding).ivTwo1);
            }
        });

    }

    /**
     * Four cases: Android 11+ with or without permission, and older versions with or without
     * permission. Each case logs its own label. Only the two no-permission branches create new
     * listeners and load a video, so with permission nothing plays.
     */
    public final void updatePermissionUi() {

        if (BuildVersion.isAndroid11OrLater()) {
            if (MediaFileUtils.hasStoragePermission()) {
                AnalyticsHelper.logEventWithLabel("contact_detect_permission", "storage_path");

                ((ActivityCustomerServiceBinding) binding).ivTwo.setVisibility(View.VISIBLE);
                ((ActivityCustomerServiceBinding) binding).group2.setVisibility(View.GONE);


            } else {

                AnalyticsHelper.logEventWithLabel("contact_detect_permission", "only_storage");

                ((ActivityCustomerServiceBinding) binding).ivTwo.setVisibility(View.GONE);
                preparedListener = new VideoPreparedListener();
                errorListener = new VideoErrorListener();
                completionListener = new VideoCompletionListener();
                ((ActivityCustomerServiceBinding) binding).group2.setVisibility(View.VISIBLE);
                // An android.resource URI of the form package/raw/name addresses a video bundled
                // in the app's raw resources.
                String path = "android.resource://" + getPackageName() + "/raw/storage_and_path_permission_guide";
                ((ActivityCustomerServiceBinding) binding).vv.setOnErrorListener(errorListener);
                ((ActivityCustomerServiceBinding) binding).vv.setOnCompletionListener(completionListener);
                ((ActivityCustomerServiceBinding) binding).vv.setVideoURI(Uri.parse(path));
                ((ActivityCustomerServiceBinding) binding).vv.setOnPreparedListener(preparedListener);
            }
        } else {
            if (MediaFileUtils.hasLegacyStoragePermission()) {

                AnalyticsHelper.logEventWithLabel("contact_detect_permission", "only_storage");

                ((ActivityCustomerServiceBinding) binding).ivTwo.setVisibility(View.VISIBLE);
                ((ActivityCustomerServiceBinding) binding).group2.setVisibility(View.GONE);

            } else {

                AnalyticsHelper.logEventWithLabel("contact_detect_permission", "no");

                ((ActivityCustomerServiceBinding) binding).ivTwo.setVisibility(View.GONE);

                ((ActivityCustomerServiceBinding) binding).group2.setVisibility(View.VISIBLE);

                preparedListener = new VideoPreparedListener();
                errorListener = new VideoErrorListener();
                completionListener = new VideoCompletionListener();
                String path = new StringBuilder("android.resource://").append(getPackageName()).append("/raw/storage_permission_guide").toString();
                ((ActivityCustomerServiceBinding) binding).vv.setOnErrorListener(errorListener);
                ((ActivityCustomerServiceBinding) binding).vv.setOnCompletionListener(completionListener);
                ((ActivityCustomerServiceBinding) binding).vv.setVideoURI(Uri.parse(path));
                ((ActivityCustomerServiceBinding) binding).vv.setOnPreparedListener(preparedListener);

            }
        }
    }


    /**
     * Shows ivTwo1 once the guide ends; the iv_start click hides it again and restarts playback
     * from 0.
     */
    public class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

        private VideoCompletionListener() {}

        @Override
        public void onCompletion(MediaPlayer mp) {
            ((ActivityCustomerServiceBinding) binding).ivTwo1.setVisibility(View.VISIBLE);
        }
    }

    public class VideoErrorListener implements MediaPlayer.OnErrorListener {

        private VideoErrorListener() {}

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            // Returning false leaves the error unhandled, so VideoView falls through to its own
            // error handling.
            return false;
        }
    }

    public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

        private VideoPreparedListener() {}

        @Override
        public void onPrepared(MediaPlayer mp) {
            ((ActivityCustomerServiceBinding) binding).ivTwo1.setVisibility(View.GONE);
            // Playback starts as soon as preparation finishes, so the guide plays without a tap.
            mp.start();
        }
    }

}
