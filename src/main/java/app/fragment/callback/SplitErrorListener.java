/*
 * Media player error listener kept as a single shared instance. It returns false for every error,
 * which tells the player the error was not handled, so the player goes on to call its completion
 * listener.
 */
package app.fragment.callback;

import android.media.MediaPlayer;

import com.prirara.whatsapp.status.saver.download.ui.fragment.SplitFragment;

public final class SplitErrorListener implements MediaPlayer.OnErrorListener {
    public static final SplitErrorListener instance = new SplitErrorListener();

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        int defaultIndex = SplitFragment.defaultIndex;
        return false;
    }
}
