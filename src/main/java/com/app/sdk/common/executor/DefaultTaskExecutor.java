package com.app.sdk.common.executor;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ads.core.ByteStrings;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class DefaultTaskExecutor extends TaskExecutor {
    public final Object lock = new Object();
    public final int cpuCount = Runtime.getRuntime().availableProcessors();
    public final int corePoolSize = cpuCount + 1;
    public final int maxPoolSize = (cpuCount << 1) + 1;
    public final Executor executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, 60L
            , TimeUnit.SECONDS, new LinkedBlockingQueue<>(), new ThreadFactory() {
        public final AtomicInteger threadNumber = new AtomicInteger(0);
        public static final String nameFormat = ByteStrings.xorDecode(new byte[]{},
                new byte[]{});

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r);
            thread.setName(String.format(nameFormat, threadNumber.getAndIncrement()));
            return thread;
        }
    });

    @Override
    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    @Override
    public boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    @Nullable
    public volatile Handler mainHandler;

    @Override
    public void postToMainThreadDelayed(@NonNull Runnable runnable, long delay) {
        if (mainHandler == null) {
            synchronized (lock) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        mainHandler.postDelayed(runnable, delay);
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        if (mainHandler == null) {
            synchronized (lock) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        mainHandler.post(runnable);
    }

    @Override
    public void cancelMainThread(@NonNull Runnable runnable) {
        if (mainHandler != null) {
            mainHandler.removeCallbacks(runnable);
        }
    }
}
