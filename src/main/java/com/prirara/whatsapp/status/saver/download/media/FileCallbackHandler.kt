package com.prirara.whatsapp.status.saver.download.media

import app.download.data.DataCallback
import app.download.data.MediaActionListener
import com.prirara.whatsapp.status.saver.download.data.entity.MediaEntity

/**
 * Base class of a chain of file event handlers. It keeps the listeners that are notified when a single file is
 * added or deleted and when a file list changes.
 */
abstract class FileCallbackHandler {
    /**
     * The next handler in the chain.
     */
    var nextHandler: FileCallbackHandler? = null

    /**
     * Listeners notified when a single file is added or deleted.
     */
    private val mMediaFileEventListener: ArrayList<MediaActionListener> = ArrayList()
    /**
     * Listeners notified when a file list changes.
     */
    private val mUpdateListeners: MutableList<DataCallback> = ArrayList()

    /**
     * Notifies the file event listeners that a single file was added.
     */
    fun notifySingleFileAdd(indexInDb: Int, mediaEntity: MediaEntity, type: Int) {

        // Iterates the live list. Adding or removing a listener inside a callback throws
        // ConcurrentModificationException.
        for (listener in mMediaFileEventListener) {
            listener.onMediaDownloaded(indexInDb, mediaEntity, type)
        }
    }

    /**
     * Notifies the file event listeners that a single file was deleted.
     */
    fun notifySingleFileDelete(indexInDb: Int, mediaEntity: MediaEntity, type: Int) {

        for (listener in mMediaFileEventListener) {
            // Deletions are delivered through onMediaFailed. Listeners get no separate delete
            // callback.
            listener.onMediaFailed(indexInDb, mediaEntity, type)
        }
    }

    /**
     * Notifies the update listeners that a file list changed.
     */
    fun notifyUpdateObserversFilesChanged(type: Int, startIndex: Int, endIndex: Int, data: MutableList<MediaEntity>) {
        // Listeners are called in registration order. The same rule against changing the list
        // during iteration applies.
        for (mediaUpdateListener in mUpdateListeners) {
            mediaUpdateListener.onDataLoaded(type, startIndex, endIndex, data)
        }
    }

    /**
     * Handles a single added file.
     */
    abstract fun singleFileAdd(indexInDb: Int, mediaEntity: MediaEntity, type: Int)

    /**
     * Handles a single deleted file.
     */
    abstract fun singleFileDelete(indexInDb: Int, mediaEntity: MediaEntity, type: Int)

    /**
     * Handles a change of a file list.
     */
    abstract fun updateObserversFilesChanged(type: Int, startIndex: Int, endIndex: Int, data: List<MediaEntity>)

    /**
     * Adds a file event listener unless it is already registered.
     */
    fun addMediaFileEventListener(mediaFileEventListener: MediaActionListener) {
        // contains uses equals, so each listener is registered at most once and notified once per
        // event.
        if (!mMediaFileEventListener.contains(mediaFileEventListener)) {
            mMediaFileEventListener.add(mediaFileEventListener)
        }
    }

    /**
     * Removes a file event listener.
     */
    fun removeMediaFileEventListener(mediaFileEventListener: MediaActionListener) {
        // Removing a listener that was never added does nothing.
        mMediaFileEventListener.remove(mediaFileEventListener)
    }

    /**
     * Adds an update listener unless it is already registered.
     */
    fun addUpdateListener(mediaUpdateListener: DataCallback) {
        if (!mUpdateListeners.contains(mediaUpdateListener)) {
            mUpdateListeners.add(mediaUpdateListener)
        }
    }

    /**
     * Removes an update listener.
     */
    fun removeUpdateListener(mediaUpdateListener: DataCallback) {
        mUpdateListeners.remove(mediaUpdateListener)
    }

    companion object {
        private const val TAG = "FileCallbackHandler"
    }
}
