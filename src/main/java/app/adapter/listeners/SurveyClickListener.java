/*
 * Toggles a survey option in the adapter's selectedSurveys collection and sets the row container's
 * selected state to match. It then reports the whole current selection to selectListener, if one
 * is set.
 */
package app.adapter.listeners;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.adapter.SurveyRvAdapter;
import com.prirara.whatsapp.status.saver.download.bean.SurveyBean;

public final class SurveyClickListener implements View.OnClickListener {
  public final SurveyRvAdapter adapter;

  public final SurveyBean survey;

  public final SurveyRvAdapter.SurveyViewHolder holder;

  public SurveyClickListener(SurveyRvAdapter adapter, SurveyBean survey, SurveyRvAdapter.SurveyViewHolder holder) {
    this.adapter = adapter;
    this.survey = survey;
    this.holder = holder;
  }

  @Override
  public final void onClick(View v) {
    // Toggle the survey option in the selection
    if (adapter.selectedSurveys.contains(survey)) {
      adapter.selectedSurveys.remove(survey);
      // The row's selected flag always mirrors membership, so tapping the same row twice returns
      // it to its starting state.
      holder.binding.itemContainer.setSelected(false);
    } else {
      adapter.selectedSurveys.add(survey);
      holder.binding.itemContainer.setSelected(true);
    }
    SurveyRvAdapter.OnSurveySelectListener listener = adapter.selectListener;
    if (listener != null) {
      // The listener receives the adapter's own collection, after this click's change has been
      // applied.
      listener.onSelected(adapter.selectedSurveys);
    }
  }
}
