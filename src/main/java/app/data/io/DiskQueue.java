/*
 * Wraps a file-backed queue of QueueEntry items behind one lock and falls back to an in-memory
 * list when the file storage fails. The constructor builds a CachedQueue over FileQueueStorage
 * with an EntrySerializer. Each accessor synchronizes on lock and, if the backend throws, calls
 * reset and returns a neutral answer: empty, size 0 or null.
 */
package app.data.io;

import java.io.Closeable;
import java.io.File;
import java.io.Flushable;
import java.util.LinkedList;

public final class DiskQueue implements Flushable {

    public final File file;

    /**
     * Alias for this; every accessor locks on it, so a reset triggered by one failing call cannot
     * swap the backend under another.
     */
    public final DiskQueue lock = this;

    public QueueBackend queue;

    public DiskQueue(File file) {
        this.file = file;
        try {
            EntrySerializer serializer = new EntrySerializer();
            FileQueueStorage storage = new FileQueueStorage(file, serializer);
            this.queue = new CachedQueue(storage);
        } catch (Exception e) {
            // If the file storage cannot be opened, the queue starts as the in-memory list
            // instead.
            reset();
        }
    }

    public final boolean isEmpty() {
        synchronized (lock) {
            try {
                return queue.isEmpty();
            } catch (Exception e) {
                reset();
                return true;
            }
        }
    }

    /**
     * Deletes the file, closes the old backend when it is Closeable and swaps in a ListQueue over
     * an empty LinkedList, so all queued entries are lost.
     */
    public final void reset() {
        file.delete();
        if (queue instanceof Closeable) {
            try {
                ((Closeable) queue).close();
            } catch (Exception ignored) {}
        }
        queue = new ListQueue(new LinkedList());
    }

    public final int size() {
        synchronized (lock) {
            try {
                return queue.size();
            } catch (Exception e) {
                reset();
                return 0;
            }
        }
    }

    public final void remove(int point) {
        synchronized (lock) {
            try {
                queue.remove(point);
            } catch (Exception e) {
                reset();
            }
        }
    }

    public final QueueEntry get(int time) {
        synchronized (lock) {
            try {
                return (QueueEntry) queue.get(time);
            } catch (Exception e) {
                reset();
                return null;
            }
        }
    }

    @Override
    public final void flush() {
        synchronized (lock) {
            QueueBackend backend = queue;
            if (backend instanceof Flushable) {
                try {
                    ((Flushable) backend).flush();
                } catch (Exception e) {
                    reset();
                }
            }
        }
    }
}
