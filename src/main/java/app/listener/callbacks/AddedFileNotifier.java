/*
 * Wraps one file-added notification as a Runnable, so onFileAdded runs on whichever thread or
 * handler executes it.
 */
package app.listener.callbacks;

import com.prirara.whatsapp.status.saver.download.listener.LocalCollectionsListener;

import java.io.File;

public final class AddedFileNotifier implements Runnable {

    public final LocalCollectionsListener listener;
    public final File file;

    public AddedFileNotifier(LocalCollectionsListener localCollectionsListener, File file) {
        this.listener = localCollectionsListener;
        this.file = file;
    }

    @Override
    public final void run() {
        LocalCollectionsListener listener = this.listener;
        File file = this.file;
        // fileChangeListener is read when run executes, not at construction.
        listener.fileChangeListener.onFileAdded(file);
    }
}
