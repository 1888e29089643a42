package com.app.sdk.common.executor;

import androidx.annotation.NonNull;

public abstract class TaskExecutor {

    public abstract void execute(@NonNull Runnable runnable);

    public abstract boolean isMainThread();

    public abstract void postToMainThreadDelayed(@NonNull Runnable runnable, long delay);

    public abstract void postToMainThread(@NonNull Runnable runnable);

    public abstract void cancelMainThread(@NonNull Runnable runnable);
}
