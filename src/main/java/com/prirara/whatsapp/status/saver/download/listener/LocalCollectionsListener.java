package com.prirara.whatsapp.status.saver.download.listener;

import android.os.FileObserver;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import java.io.File;

import app.listener.callbacks.AddedFileNotifier;
import app.listener.callbacks.RemovedFileNotifier;

/**
 * Watches one folder (below Android 11, where the status folder is read as files) and tells its
 * listener, on the main thread, about files created in it or moved in, and about files deleted or
 * moved out.
 */
public class LocalCollectionsListener extends FileObserver {
    public final String path;
    public OnFilesChangedListener fileChangeListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface OnFilesChangedListener {
        void onFileAdded(File file);

        void onFileRemoved(File file);
    }

    public LocalCollectionsListener(String path, OnFilesChangedListener listener) {
        super(path, CLOSE_WRITE | MOVED_TO | DELETE | MOVED_FROM);
        this.path = path;
        this.fileChangeListener = listener;
    }

    @Override
    public void onEvent(int event, @Nullable String name) {
        if (name == null || fileChangeListener == null) {
            return;
        }
        File file = new File(path, name);
        switch (event & ALL_EVENTS) {
            case CLOSE_WRITE:
            case MOVED_TO:
                mainHandler.post(new AddedFileNotifier(this, file));
                break;
            case DELETE:
            case MOVED_FROM:
                mainHandler.post(new RemovedFileNotifier(this, file));
                break;
            default:
                break;
        }
    }
}
