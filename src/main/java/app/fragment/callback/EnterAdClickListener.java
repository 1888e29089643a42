/*
 * Click handler for a BaseMediaFragment that either shows an enter interstitial ad or goes
 * straight to the fragment's permission check. A stored boolean preference, true by default, picks
 * the branch.
 */
package app.fragment.callback;

import android.view.View;

import app.ads.helper.InterAdHelper;

import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;
import com.prirara.whatsapp.status.saver.download.ui.activity.MainActivity;
import com.prirara.whatsapp.status.saver.download.ui.fragment.BaseMediaFragment;
import com.prirara.whatsapp.status.saver.download.ui.fragment.AdClosedListener;

public final class EnterAdClickListener implements View.OnClickListener {

    public final BaseMediaFragment fragment;

    public EnterAdClickListener(BaseMediaFragment baseMediaFragment) {
        this.fragment = baseMediaFragment;
    }

    @Override
    public final void onClick(View view) {
        BaseMediaFragment fragment = this.fragment;
        MainActivity mainActivity = fragment.activity;
        // Nothing happens while the fragment has no MainActivity.
        if (mainActivity != null) {
            // The enter ad is shown on every other click
            if (DateHelper.getBooleanPref(mainActivity, "SHOW_ENTER_AD_ALTERNATELY", true)) {
                // The flag is cleared before the ad is requested, so later clicks take the
                // permission branch until other code sets it to true again.
                DateHelper.putBooleanPref(fragment.activity, "SHOW_ENTER_AD_ALTERNATELY", false);
                InterAdHelper.showEnterAd(fragment.activity, true, new AdClosedListener(fragment));
            } else {
                fragment.checkPermissionState();
            }
        }
    }
}
