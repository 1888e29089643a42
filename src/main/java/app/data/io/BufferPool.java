/*
 * Keeps a static singly linked free list of Segment objects so buffers can be reused. obtain takes
 * the head of the list or builds a new segment, and recycle pushes a finished one back; every
 * change to the list happens under the class lock.
 */
package app.data.io;

public abstract class BufferPool {
    public static long poolSize;
    public static Segment pool;

    public static Segment obtain() {
        synchronized (BufferPool.class) {
            if (pool != null) {
                Segment next = pool;
                pool = next.next;
                next.next = null;
                // Each pooled segment counts as 8192 bytes, so the 64 KiB cap lets the pool hold
                // eight segments at most.
                poolSize -= 8192L;
                return next;
            }
        }
        return new Segment();
    }

    public static void recycle(Segment segment) {
        if (segment.next != null || segment.prev != null)
            throw new IllegalArgumentException();
        // Shared segments are never pooled.
        if (segment.shared)
            return;
        synchronized (BufferPool.class) {
            // the pool holds at most 64 KiB of segments
            if (poolSize + 8192L > 65536L)
                return;
            poolSize += 8192L;
            segment.next = pool;
            segment.pos = segment.limit = 0;
            pool = segment;
        }
    }
}
