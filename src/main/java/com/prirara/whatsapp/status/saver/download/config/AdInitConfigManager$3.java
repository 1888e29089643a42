package com.prirara.whatsapp.status.saver.download.config;

import androidx.annotation.Nullable;

import app.ads.flow.AdInitListener;
import ads.core.InitResult;

/**
 * Listener for ad SDK start-up that does nothing with the outcome.
 */
public class AdInitConfigManager$3 implements AdInitListener {
    /**
     * Success, failure and a null result are all ignored, so nothing here waits on or reacts to
     * start-up.
     */
    public void onInitComplete(@Nullable InitResult initResult) {
    }
}
