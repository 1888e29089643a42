/*
 * Base Application that registers an ActivityTracker and holds the shared lifecycle state:
 * activity counters, the backgrounded, stopped and destroyed flags, and the static state code (0
 * created, 1 started, 2 resumed, 3 paused, 4 stopped, 5 destroyed). Subclasses add StartupTask
 * entries, which run once the Remote Config fetch started in onCreate completes. They also add
 * LifecycleCallback and ActivityLifecycleListener objects to the lists that the tracker reads.
 */
package app.ads.support;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import ads.core.ByteStrings;

import java.util.ArrayList;

public abstract class BaseApplication extends Application {

    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    public final String decodedValue =
            ByteStrings.xorDecode(new byte[]{}, new byte[]{});
    public static int state;
    public static abstract class StartupTask {
        public void execute(){}
    }

    public ArrayList<StartupTask> startupTasks = new ArrayList<>();

    public int createdActivityCount = 0;
    public int startedActivityCount = 0;
    public int resumedActivityCount = 0;
    /**
     * All three flags start true, so the first resume, start and create each send their app-level
     * event.
     */
    public boolean backgrounded = true;
    public boolean isStopped = true;
    public boolean isDestroyed = true;
    public int fetchResult = 0;

    /**
     * Delay in ms between the resumed count reaching zero and the paused check.
     */
    static final int BACKGROUND_THRESHOLD_MS = 700;
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public Runnable backgroundRunnable = new BackgroundCheckTask(this);

    public ArrayList<LifecycleCallback> stateListeners = new ArrayList<>();
    public ArrayList<ActivityLifecycleListener> lifecycleListeners = new ArrayList<>();


    /**
     * Looks for this pid among the running processes and compares that process's name with the
     * package name. If the pid is not listed, processName keeps the package name and the result is
     * true.
     */
    public boolean isMainProcess() {
        int pid = android.os.Process.myPid();
        ActivityManager manager =
                getSystemService(ActivityManager.class);
        String processName = getPackageName();
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == pid) {
                processName = processInfo.processName;
                break;
            }
        }
        return processName.equals(getPackageName());
    }

    /**
     * Reports stopped when no activity is started and the app is already backgrounded. Both
     * onActivityStopped and BackgroundCheckTask call it, so whichever of them runs later can meet
     * both conditions.
     */
    public final void notifyForeground() {
        if (startedActivityCount == 0 && backgrounded) {
            isStopped = true;
            ByteStrings.xorDecode(new byte[]{}, new byte[]{});
            for (LifecycleCallback callback : stateListeners) {
                if (callback != null) {
                    callback.onAppStopped();
                }
            }
            state = 4;
        }
    }

    public final void notifyBackground() {
        if (createdActivityCount == 0 && isStopped) {
            // Cancels any pending background check before reporting destroyed, so that check
            // cannot report a pause afterwards.
            mainHandler.removeCallbacks(backgroundRunnable);
            isDestroyed = true;
            ByteStrings.xorDecode(new byte[]{}, new byte[]{});
            for (LifecycleCallback callback : stateListeners) {
                if (callback != null) {
                    callback.onAppDestroyed();
                }
            }
            state = 5;
        }
    }

    @Override public void onCreate() {
        super.onCreate();
        // Only the first instance sets the static context, and it uses the application context
        // rather than an activity.
        if (appContext == null)
            appContext = getApplicationContext();
        registerActivityLifecycleCallbacks(new ActivityTracker(this));
        ByteStrings.xorDecode(new byte[]{}, new byte[]{});
        fetchResult = 0;
        if (!isMainProcess()) {
            com.google.firebase.FirebaseApp.initializeApp(this);
        }
        // A zero minimum fetch interval asks for fresh values instead of reusing cached ones;
        // FetchCompleteListener records the result and runs the startup tasks.
        FirebaseRemoteConfig.getInstance().fetch(0L)
                .addOnCompleteListener(new FetchCompleteListener(this));
    }

}
