/*
 * Click listener that passes a tap on the survey screen to onBackPressed, so the view acts like
 * the system back key.
 */
package app.ui.listeners;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.ui.activity.SurveyActivity;

public final class SurveyBackClickListener implements View.OnClickListener {
    public final SurveyActivity surveyActivity;

    public SurveyBackClickListener(SurveyActivity surveyActivity) {
        this.surveyActivity = surveyActivity;
    }

    @Override
    public final void onClick(View view) {
        this.surveyActivity.onBackPressed();
    }
}
