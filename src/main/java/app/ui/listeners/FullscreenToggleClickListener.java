/*
 * Forwards every click on its view to toggleFullscreen on the owning activity, without any checks
 * of its own.
 */
package app.ui.listeners;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.ui.activity.FullscreenActivity;

/**
 * Click handler that toggles fullscreen on the viewer.
 */
public final class FullscreenToggleClickListener implements View.OnClickListener {
    public final FullscreenActivity activity;

    @Override
    public final void onClick(View view) {
        activity.toggleFullscreen();
    }

    public FullscreenToggleClickListener(FullscreenActivity activity) {
        this.activity = activity;
    }
}
