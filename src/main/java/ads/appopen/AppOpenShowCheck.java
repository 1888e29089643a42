/*
 * Callback that decides whether an app open ad may be shown over the current activity.
 */
package ads.appopen;

import android.app.Activity;

public interface AppOpenShowCheck {

    boolean canShowAppOpenAd(Activity mCurrentActivity);

}
