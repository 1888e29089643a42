package app.ui.listeners;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.ui.activity.FullscreenActivity;
import com.prirara.whatsapp.status.saver.download.ui.activity.FullscreenActivity$1;

/**
 * Click handler that toggles fullscreen on the activity enclosing the owner.
 */
public final class FullscreenToggleClickListener implements View.OnClickListener {
    public final FullscreenActivity$1 owner;

    @Override
    public final void onClick(View view) {
        FullscreenActivity activity = owner.this$0;
        activity.toggleFullscreen();
    }

    public FullscreenToggleClickListener(FullscreenActivity$1 of) {
        this.owner = of;
    }
}
