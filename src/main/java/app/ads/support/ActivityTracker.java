/*
 * Receives the platform's activity callbacks for the whole app and forwards each one to every
 * entry in the application's lifecycleListeners list. It also keeps three counters on the
 * BaseApplication: created, started and resumed activities. When a counter goes from 0 to 1 while
 * the matching app flag is set, it clears the flag, tells each non-null stateListener that the app
 * was created, started or resumed, and sets BaseApplication.state to 0, 1 or 2. Going down is
 * split with BaseApplication and BackgroundCheckTask: pause only schedules the delayed
 * backgroundRunnable, while stop and destroy call notifyForeground and notifyBackground, which
 * decide whether to report stopped or destroyed.
 */
package app.ads.support;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ads.core.ByteStrings;

import java.lang.ref.WeakReference;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * The application whose counters, flags, handler and listener lists this tracker reads and
     * writes; BaseApplication.onCreate registers one tracker for itself.
     */
    public final BaseApplication app;
    public ActivityTracker(BaseApplication app) {
        this.app = app;
    }
    /**
     * Listeners are called before the counter changes, so during their callback
     * createdActivityCount does not yet include this activity.
     */
    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        SharedInstance sharedInstance = SharedInstance.getInstance();
        WeakReference<Activity> weakReferenceActivity = new WeakReference<>(activity);
        for (ActivityLifecycleListener callback : app.lifecycleListeners) {
            callback.onActivityCreated(activity, savedInstanceState);
        }
        // Example: on a fresh app isDestroyed starts true, so the first activity takes the count
        // from 0 to 1, onAppCreated fires and state becomes 0; a second activity makes the count 2
        // and nothing else happens.
        app.createdActivityCount += 1;
        if (app.createdActivityCount == 1) {
            // isDestroyed is set back to true only by notifyBackground, so after the created event
            // fires it cannot fire again until the app has gone through the destroyed path.
            if (app.isDestroyed) {
                app.isDestroyed = false;
                ByteStrings.xorDecode(new byte[]{}, new byte[]{});
                // Null entries in stateListeners are skipped, so a null in the list does not break
                // delivery to the others.
                for (LifecycleCallback callback : app.stateListeners) {
                    if (callback != null) {
                        callback.onAppCreated();
                    }
                }
                BaseApplication.state = 0;
            }
        }
    }

    @Override public void onActivityStarted(@NonNull Activity activity) {
        for (ActivityLifecycleListener callback : app.lifecycleListeners) {
            callback.onActivityStarted(activity);
        }
        // Same pattern as creation, but isStopped is set to true only by notifyForeground, which
        // requires no started activity and the backgrounded flag.
        app.startedActivityCount += 1;
        if (app.startedActivityCount == 1) {
            // If the started count returns to 1 while isStopped is still false, no started event
            // is sent and state is left unchanged.
            if (app.isStopped) {
                app.isStopped = false;
                ByteStrings.xorDecode(new byte[]{}, new byte[]{});
                for (LifecycleCallback callback : app.stateListeners) {
                    if (callback != null) {
                        callback.onAppStarted();
                    }
                }
                BaseApplication.state = 1;
            }
        }
    }

    @Override public void onActivityResumed(@NonNull Activity activity) {
        SharedInstance sharedInstance = SharedInstance.getInstance();
        WeakReference<Activity> weakReferenceActivity = new WeakReference<>(activity);
        for (ActivityLifecycleListener callback : app.lifecycleListeners) {
            callback.onActivityResumed(activity);
        }
        // backgrounded starts true, so the first resume sends onAppResumed; after that it is set
        // true only by BackgroundCheckTask once the resumed count stayed at zero through the
        // delay.
        app.resumedActivityCount += 1;
        if (app.resumedActivityCount == 1) {
            if (app.backgrounded) {
                app.backgrounded = false;
                ByteStrings.xorDecode(new byte[]{}, new byte[]{});
                for (LifecycleCallback callback : app.stateListeners) {
                    if (callback != null) {
                        callback.onAppResumed();
                    }
                }
                BaseApplication.state = 2;
            } else {
                // Reached when the app never counted as backgrounded, which means the resumed
                // count fell to zero and came back within the delay. Removing the pending check
                // keeps it from reporting a pause. Example: activity A pauses (count 1 to 0, check
                // posted for 700 ms), activity B resumes 100 ms later (count 0 to 1), and the
                // check is cancelled.
                app.mainHandler.removeCallbacks(app.backgroundRunnable);
            }
        }
    }


    @Override public void onActivityPaused(Activity activity) {
        for (ActivityLifecycleListener callback : app.lifecycleListeners) {
            callback.onActivityPaused(activity);
        }
        app.resumedActivityCount -= 1;
        // Only the step down to zero posts the check, so with two resumed activities a single
        // pause posts nothing.
        if (app.resumedActivityCount == 0) {
            // Delayed so that a following onActivityResumed can cancel the background check.
            app.mainHandler.postDelayed(
                    app.backgroundRunnable, BaseApplication.BACKGROUND_THRESHOLD_MS);
        }
    }


    @Override public void onActivityStopped(Activity activity) {
        for (ActivityLifecycleListener callback : app.lifecycleListeners) {
            callback.onActivityStopped(activity);
        }
        // The counter is lowered before notifyForeground runs, so it sees zero when the last
        // started activity stops. If the app is not yet backgrounded at that point,
        // BackgroundCheckTask calls notifyForeground again when it runs.
        app.startedActivityCount -= 1;
        app.notifyForeground();
    }


    /**
     * This Pre/Post hook and the ones below only pass the call on to listeners, each behind a
     * check for Android 10 (Q) or newer, and touch no counter or flag.
     */
    @Override
    public void onActivityPreCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        for (ActivityLifecycleListener callback : app.lifecycleListeners) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)  {
                callback.onActivityPreCreated(activity, savedInstanceState);
            }
        }
    }

    @Override
    public void onActivityPostCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        for (ActivityLifecycleListener callback : app.lifecycleListeners) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)  {
                callback.onActivityPostCreated(activity, savedInstanceState);
            }
        }
    }

    @Override
    public void onActivityPreStarted(@NonNull Activity activity) {
        for (ActivityLifecycleListener callback : app.lifecycleListeners) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)  {
                callback.onActivityPreStarted(activity);
            }
        }
    }

    @Override
    public void onActivityPostStarted(@NonNull Activity activity) {
        for (ActivityLifecycleListener callback : app.lifecycleListeners) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)  {
                callback.onActivityPostStarted(activity);
            }
        }
    }

    @Override
    public void onActivityPreResumed(@NonNull Activity activity) {
        for (ActivityLifecycleListener callback : app.lifecycleListeners) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)  {
                callback.onActivityPreResumed(activity);
            }
        }
    }

    @Override
    public void onActivityPostResumed(@NonNull Activity activity) {
        for (ActivityLifecycleListener callback : app.lifecycleListeners) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)  {
                callback.onActivityPostResumed(activity);
            }
        }
    }

    @Override
    public void onActivityPrePaused(@NonNull Activity activity) {
        for (ActivityLifecycleListener callback : app.lifecycleListeners) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)  {
                callback.onActivityPrePaused(activity);
            }
        }
    }

    @Override
    public void onActivityPostPaused(@NonNull Activity activity) {
        for (ActivityLifecycleListener callback : app.lifecycleListeners) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)  {
                callback.onActivityPostPaused(activity);
            }
        }
    }

    @Override
    public void onActivityPreStopped(@NonNull Activity activity) {
        for (ActivityLifecycleListener callback : app.lifecycleListeners) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)  {
                callback.onActivityPreStopped(activity);
            }
        }
    }

    @Override
    public void onActivityPostStopped(@NonNull Activity activity) {
        for (ActivityLifecycleListener callback : app.lifecycleListeners) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)  {
                callback.onActivityPostStopped(activity);
            }
        }
    }

    @Override
    public void onActivityPreSaveInstanceState(@NonNull Activity activity, @NonNull Bundle savedInstanceState) {
        for (ActivityLifecycleListener callback : app.lifecycleListeners) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)  {
                callback.onActivityPreSaveInstanceState(activity, savedInstanceState);
            }
        }
    }

    @Override
    public void onActivityPostSaveInstanceState(@NonNull Activity activity, @NonNull Bundle savedInstanceState) {
        for (ActivityLifecycleListener callback : app.lifecycleListeners) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)  {
                callback.onActivityPostSaveInstanceState(activity, savedInstanceState);
            }
        }
    }

    @Override
    public void onActivityPreDestroyed(@NonNull Activity activity) {
        for (ActivityLifecycleListener callback : app.lifecycleListeners) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)  {
                callback.onActivityPreDestroyed(activity);
            }
        }
    }

    @Override
    public void onActivityPostDestroyed(@NonNull Activity activity) {
        for (ActivityLifecycleListener callback : app.lifecycleListeners) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)  {
                callback.onActivityPostDestroyed(activity);
            }
        }
    }

    @Override public void onActivitySaveInstanceState(
            @NonNull Activity activity, @NonNull Bundle outState) {
        for (ActivityLifecycleListener callback : app.lifecycleListeners) {
            // Passed on at every API level and changes no state.
            callback.onActivitySaveInstanceState(activity, outState);
        }
    }


    @Override public void onActivityDestroyed(@NonNull Activity activity) {
        for (ActivityLifecycleListener callback : app.lifecycleListeners) {
            callback.onActivityDestroyed(activity);
        }
        // Lowering the count first lets notifyBackground see zero when the last activity is
        // destroyed. It then reports destroyed only if the app is also marked stopped, and sets
        // isDestroyed so the next onActivityCreated reports creation again.
        app.createdActivityCount -= 1;
        app.notifyBackground();
    }

}
