package app.fragment.callback;


import com.prirara.whatsapp.status.saver.download.ui.fragment.MediaFragment;

public final class MediaFragmentRunnable implements Runnable {
    public final MediaFragment fragment;

    public MediaFragmentRunnable(MediaFragment mediaFragment) {
        this.fragment = mediaFragment;
    }

    @Override
    public final void run() {
        MediaFragment mediaFragment = this.fragment;
        // A negative pendingPosition means nothing is pending. The pending type is shown again only
        // if currentType still matches. It is reset to -1 either way, so it fires at most once.
        int pending = mediaFragment.pendingPosition;
        if (pending >= 0) {
            if (mediaFragment.currentType != pending) {
                mediaFragment.pendingPosition = -1;
                return;
            }
            mediaFragment.getViewModel().queryData(true, mediaFragment.currentType);
            mediaFragment.pendingPosition = -1;
        }
    }
}
