/*
 * When the split preview's media player finishes, this shows the play button, the cover shade and
 * the cover icon on the fragment's binding again. These are the same three views
 * SplitVideoInfoListener hides once rendering starts, so the preview returns to its idle look.
 */
package app.fragment.callback;

import android.media.MediaPlayer;
import android.view.View;

import com.prirara.whatsapp.status.saver.download.databinding.FragmentSplitBinding;
import com.prirara.whatsapp.status.saver.download.ui.fragment.SplitFragment;

public final class SplitPlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final SplitFragment splitFragment;

    public SplitPlaybackCompletionListener(SplitFragment splitFragment) {
        this.splitFragment = splitFragment;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        SplitFragment splitFragment = this.splitFragment;

        ((FragmentSplitBinding) splitFragment.binding).playButton.setVisibility(View.VISIBLE);
        ((FragmentSplitBinding) splitFragment.binding).coverShade.setVisibility(View.VISIBLE);
        ((FragmentSplitBinding) splitFragment.binding).coverIcon.setVisibility(View.VISIBLE);
    }
}
