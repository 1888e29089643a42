package com.app.sdk.common.executor;

import androidx.annotation.NonNull;

public class TaskExecutorProxy extends TaskExecutor {
    public static volatile TaskExecutorProxy instance;

    @NonNull
    public TaskExecutor delegate;
    @NonNull
    public TaskExecutor defaultExecutor;

    public TaskExecutorProxy() {
        delegate = defaultExecutor = new DefaultTaskExecutor();
    }

    public static @NonNull
    TaskExecutorProxy getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (TaskExecutorProxy.class) {
            if (instance == null) {
                instance = new TaskExecutorProxy();
            }
        }
        return instance;
    }

    @Override
    public void execute(Runnable runnable) {
        delegate.execute(runnable);
    }

    @Override
    public boolean isMainThread() {
        return delegate.isMainThread();
    }

    @Override
    public void postToMainThreadDelayed(@NonNull Runnable runnable, long delay) {
        delegate.postToMainThreadDelayed(runnable, delay);
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        delegate.postToMainThread(runnable);
    }

    @Override
    public void cancelMainThread(@NonNull Runnable runnable) {
        delegate.cancelMainThread(runnable);
    }
}
