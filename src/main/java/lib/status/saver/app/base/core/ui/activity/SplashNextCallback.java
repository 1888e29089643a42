package lib.status.saver.app.base.core.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;
import com.prirara.whatsapp.status.saver.download.ui.activity.MainActivity;
import com.prirara.whatsapp.status.saver.download.ui.activity.PrivacyPolicyActivity;

/**
 * The splash screen's next step: the privacy screen on the first run (it writes FIRST_TIME_OPEN and
 * HAS_ENTER_MAIN when the user goes on), the main screen afterwards.
 */
public class SplashNextCallback implements Runnable {
    public final Activity activity;

    public SplashNextCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        boolean firstRun = DateHelper.getBooleanPref(activity, "FIRST_TIME_OPEN", true)
                || !DateHelper.getBooleanPref(activity, "HAS_ENTER_MAIN", false);
        Intent intent = new Intent(activity, firstRun ? PrivacyPolicyActivity.class : MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
