/*
 * Receives the current chosen survey answers and copies them into the activity's selectedItems. It
 * then enables the binding's textView when at least one answer is chosen or the free-text field is
 * not empty.
 */
package app.ui.listeners;

import android.text.TextUtils;

import com.prirara.whatsapp.status.saver.download.adapter.SurveyRvAdapter;
import com.prirara.whatsapp.status.saver.download.databinding.ActivitySurveyBinding;
import com.prirara.whatsapp.status.saver.download.ui.activity.SurveyActivity;

import java.util.List;

public final class SurveySelectListener implements SurveyRvAdapter.OnSurveySelectListener {
    public final SurveyActivity surveyActivity;

    public SurveySelectListener(SurveyActivity surveyActivity) {
        this.surveyActivity = surveyActivity;
    }

    @Override
    public final void onSelected(List list) {
        // Clearing first makes the new list replace the previous selection rather than add to it.
        // An empty list leaves selectedItems empty.
        this.surveyActivity.selectedItems.clear();
        this.surveyActivity.selectedItems.addAll(list);
        ((ActivitySurveyBinding) this.surveyActivity.binding).textView.setEnabled(list.size() > 0 || !TextUtils.isEmpty(((ActivitySurveyBinding) this.surveyActivity.binding).editText.getText().toString()));
    }
}
