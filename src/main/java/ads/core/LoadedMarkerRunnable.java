package ads.core;

public final class LoadedMarkerRunnable implements Runnable {
    public static final LoadedMarkerRunnable instance = new LoadedMarkerRunnable();

    @Override
    public final void run() {
    }
}
