/*
 * Tracks started activities in a shared set to detect when the app gains its first started
 * activity or loses its last one. onActivityStarted may open a session, onActivityStopped may end
 * one, and the other callbacks do nothing.
 */
package app.data.io;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.HashSet;

public final class SessionActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    public final HashSet sessionActivities;

    public SessionActivityCallbacks(HashSet sessionActivities) {
        this.sessionActivities = sessionActivities;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Class name plus identity hash tells apart two instances of the same activity class, and
        // the set ignores a repeated start of the same instance.
        String activityId = activity.getClass().getName() + "@" + System.identityHashCode(activity);
        sessionActivities.add(activityId);
        // the first started activity opens a session
        if (sessionActivities.size() == 1 && Tracker.INSTANCE.isEnabled("startSession") &&
                Tracker.INSTANCE.isReady())
            SessionStarter.start(null);
        // ActivityTracker is told of every start, whether or not a session was opened.
        ActivityTracker.INSTANCE.onActivity(activity);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        String activityId = activity.getClass().getName() + "@" + System.identityHashCode(activity);
        sessionActivities.remove(activityId);
        // no started activity left: end the running session
        if (sessionActivities.size() <= 0 && Tracker.INSTANCE.isEnabled("endSession")) {
            SessionState sessionState = Tracker.INSTANCE.sessionState;
            if (sessionState.active.get())
                sessionState.endTask.run();
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
