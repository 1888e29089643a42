/*
 * Marks the activity ready when run by setting mReady to true and mReadyState to 1, both written
 * without checking their previous values.
 */
package app.download.ui.listener;

import com.prirara.whatsapp.status.saver.download.ui.activity.web.WhatsWebActivity;

public final class ReadyStateRunnable implements Runnable {
    public final WhatsWebActivity activity;

    public ReadyStateRunnable(WhatsWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.mReady = true;
        activity.mReadyState = 1;
    }
}
