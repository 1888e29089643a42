package ads.core;

public final class LoadedNoOpRunnable implements Runnable {
    public static final LoadedNoOpRunnable instance = new LoadedNoOpRunnable();

    @Override
    public final void run() {
    }
}
