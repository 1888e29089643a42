package app.fragment.callback;

import android.os.Build;

import com.prirara.whatsapp.status.saver.download.listener.LocalCollectionsListener;
import com.prirara.whatsapp.status.saver.download.ui.fragment.BaseMediaFragment;

public final class StartWatchingRunnable implements Runnable {

    public final BaseMediaFragment fragment;

    public StartWatchingRunnable(BaseMediaFragment baseMediaFragment) {
        this.fragment = baseMediaFragment;
    }

    @Override
    public final void run() {
        // From API 30 on nothing is started and fileListener keeps its previous value, so
        // callers cannot assume it is set.
        BaseMediaFragment fragment = this.fragment;
        // Before Android 11 the status folder is watched directly
        if (Build.VERSION.SDK_INT < 30) {
            (fragment.fileListener = new LocalCollectionsListener(fragment.getFolderPath(), fragment)).startWatching();
        }
    }
}
