/*
 * Lets app code receive each activity lifecycle callback the tracker forwards.
 */
package app.ads.support;

import android.app.Application;

public interface ActivityLifecycleListener extends Application.ActivityLifecycleCallbacks {
}
