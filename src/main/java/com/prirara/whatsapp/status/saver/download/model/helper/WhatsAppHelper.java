package com.prirara.whatsapp.status.saver.download.model.helper;

import androidx.annotation.Nullable;

/**
 * Opening and sharing to the WhatsApp apps.
 */
public final class WhatsAppHelper {

    /** Told whether another app could be opened for a file. */
    public interface OpenThirdAppCallback {
        void onSuccess();

        void onFailed(@Nullable String message);
    }
}
