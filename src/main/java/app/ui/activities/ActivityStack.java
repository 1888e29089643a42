/*
 * Keeps a process-wide list of activities in insertion order and treats the last one added as the
 * top.
 */
package app.ui.activities;

import android.app.Activity;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class ActivityStack {

    public static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        // Duplicates are skipped, so re-adding an activity does not move it to the top.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    @Nullable
    public static Activity getTopActivity() {
        // Returns null when no activity has been added.
        if (activities.isEmpty()) {
            return null;
        }
        return activities.get(activities.size() - 1);
    }
}
