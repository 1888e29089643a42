/*
 * Holds one shared executor for background work, sized from the processor count, whose threads are
 * named from a prefix and a counter starting at 1.
 */
package com.prirara.whatsapp.status.saver.download.util;

import h.d.utils.MessageHelper;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ThreadPoolUtils {

    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    public static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    /**
     * With 4 processors, the core size is 5 and the maximum is 9.
     */
    public static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;

    public static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        private final AtomicInteger mCount = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, MessageHelper.newBuilderFromString("StatusSaver#").append(mCount.getAndIncrement()).toString());
        }
    };

    /**
     * The LinkedBlockingQueue has no bound, so once the core threads are busy new tasks wait in
     * the queue and the pool does not grow past CORE_POOL_SIZE; the 60-second idle timeout only
     * affects threads above the core size.
     */
    public static final Executor EXECUTOR =
            new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 60, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>(), THREAD_FACTORY);
}
