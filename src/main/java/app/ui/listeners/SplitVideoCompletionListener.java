/*
 * Shows the play button again when the split video player reaches the end of its clip, so the user
 * can start it once more.
 */
package app.ui.listeners;

import android.media.MediaPlayer;

import com.prirara.whatsapp.status.saver.download.databinding.ActivitySplitedVideoPlayBinding;
import com.prirara.whatsapp.status.saver.download.ui.activity.SplitedVideoPlayActivity;

public final class SplitVideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final SplitedVideoPlayActivity activity;

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        ((ActivitySplitedVideoPlayBinding) this.activity.binding).ivPlay.setVisibility(0);
    }

    public SplitVideoCompletionListener(SplitedVideoPlayActivity splitedVideoPlayActivity) {
        this.activity = splitedVideoPlayActivity;
    }
}
