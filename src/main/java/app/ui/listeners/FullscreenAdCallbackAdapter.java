package app.ui.listeners;

import com.prirara.whatsapp.status.saver.download.ui.activity.FullscreenActivity$1;

import ads.AdCallback;

/**
 * Only keeps its owner; no AdCallback method is overridden here.
 */
public final class FullscreenAdCallbackAdapter implements AdCallback {
    public final FullscreenActivity$1 owner;

    public FullscreenAdCallbackAdapter(FullscreenActivity$1 of) {
        this.owner = of;
    }
}
