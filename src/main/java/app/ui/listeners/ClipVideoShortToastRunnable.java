/*
 * Shows the clip screen's "video too short" toast from its string resources;
 * VideoLengthCheckRunnable posts it through runOnUiThread for clips of 30 seconds or less.
 */
package app.ui.listeners;

import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.ui.activity.ClipVideoActivity;
import app.util.ToastUtil;

public final class ClipVideoShortToastRunnable implements Runnable {
    public final ClipVideoActivity activity;

    @Override
    public final void run() {
        ToastUtil.showToast(this.activity.getString(R.string.toast_video_too_short), 0);
    }

    public ClipVideoShortToastRunnable(ClipVideoActivity clipVideoActivity) {
        this.activity = clipVideoActivity;
    }
}
