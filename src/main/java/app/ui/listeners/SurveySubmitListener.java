/*
 * Submits the survey. It records HAS_SUBMIT_SURVEY as true in preferences and shows a success
 * toast. It then logs one QN_choose event per selected answer tag, plus a QN_input event with the
 * typed text when there is any, and closes the screen.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.bean.SurveyBean;
import com.prirara.whatsapp.status.saver.download.databinding.ActivitySurveyBinding;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;
import com.prirara.whatsapp.status.saver.download.ui.activity.SurveyActivity;

import com.app.sdk.common.analytics.AnalyticsHelper;
import app.util.ToastUtil;

import java.util.Iterator;

public final class SurveySubmitListener implements View.OnClickListener {
    public final SurveyActivity surveyActivity;

    public SurveySubmitListener(SurveyActivity surveyActivity) {
        this.surveyActivity = surveyActivity;
    }

    @Override
    public final void onClick(View view) {
        SurveyActivity surveyActivity = this.surveyActivity;
        SharedPreferences.Editor prefsEditor = DateHelper.getPrefsEditor(surveyActivity);
        prefsEditor.putBoolean("HAS_SUBMIT_SURVEY", true);
        // commit writes synchronously before the toast and analytics, so the flag is stored before
        // the activity finishes.
        prefsEditor.commit();
        ToastUtil.showToast(R.string.sub_survey_success, 0);
        // Report every chosen answer, then the free-text answer if one was typed
        Iterator it = surveyActivity.selectedItems.iterator();
        while (it.hasNext()) {
            // Each entry in selectedItems must be a SurveyBean, or the cast throws partway through
            // the loop.
            AnalyticsHelper.logEventWithLabel("QN_choose", ((SurveyBean) it.next()).getTag());
        }
        // TextUtils.isEmpty only tests for null or zero length, so text made only of spaces is
        // still logged.
        if (!TextUtils.isEmpty(((ActivitySurveyBinding) surveyActivity.binding).editText.getText().toString())) {
            AnalyticsHelper.logEventWithLabel("QN_input", ((ActivitySurveyBinding) surveyActivity.binding).editText.getText().toString());
        }
        surveyActivity.finish();
    }
}
