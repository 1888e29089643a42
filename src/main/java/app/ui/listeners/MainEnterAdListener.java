package app.ui.listeners;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;
import com.prirara.whatsapp.status.saver.download.ui.activity.MainActivity;
import com.prirara.whatsapp.status.saver.download.ui.activity.PremiumActivity;

import ads.core2.AdErrorInfo;
import ads.core2.ValueHolder;
import app.settings.SettingsHelper;
import h.u.a.a.a.adload.AdShowListener;

/**
 * The main screen's enter ad. nextActionAfterClosedOrFailed runs whether the ad was shown or
 * failed. Non-premium users get the premium screen on the 3rd and 8th opening. Every other case goes
 * to the survey check.
 */
public final class MainEnterAdListener extends AdShowListener {
    public final MainActivity activity;

    public MainEnterAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void nextActionAfterClosedOrFailed(boolean success) {
        if (!SettingsHelper.getInstance().isPremium()) {
            int OPEN_MAIN_ACTIVITY = DateHelper.getIntPref(activity, "OPEN_MAIN_ACTIVITY", 0);
            if (OPEN_MAIN_ACTIVITY == 3 || OPEN_MAIN_ACTIVITY == 8) {
                activity.premiumLauncher.launch(new Intent(activity, PremiumActivity.class));
            } else {
                activity.showJoinSurveyIfDue();
            }
        } else {
            activity.showJoinSurveyIfDue();
        }
    }

    @Override
    public void beforeShowIfLoaded(@NonNull ValueHolder holder) {

    }

    @Override
    public void onAdShowed() {

    }

    @Override
    public void onAdImpression() {

    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdFailedToShow(AdErrorInfo adErrorInfo) {

    }

    @Override
    public void onAdClosed() {

    }
}
