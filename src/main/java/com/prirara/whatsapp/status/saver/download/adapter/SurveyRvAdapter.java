/*
 * Shows survey options, each with a name, a description and a selection mark, and hands taps to
 * SurveyClickListener. The text comes from string resource IDs held in each SurveyBean. The mark
 * reflects membership in selectedSurveys, which starts empty and is reachable by the click
 * listener through public fields. A null surveys list shows no rows.
 */
package com.prirara.whatsapp.status.saver.download.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.bean.SurveyBean;
import com.prirara.whatsapp.status.saver.download.databinding.ItemRvSurveyBinding;

import app.adapter.listeners.SurveyClickListener;

import java.util.ArrayList;
import java.util.List;

public class SurveyRvAdapter extends RecyclerView.Adapter {


    /**
     * May be null; getItemCount treats that as zero rows.
     */
    public List<SurveyBean> surveys;
    /**
     * Checked with contains, so SurveyBean equality decides whether a row is marked.
     */
    public List<SurveyBean> selectedSurveys = new ArrayList<>();
    public Activity activity;
    public OnSurveySelectListener selectListener;

    public SurveyRvAdapter(Activity activity, List<SurveyBean> surveys) {
        this.activity = activity;
        this.surveys = surveys;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createSurveyViewHolder(parent);
    }

    @NonNull
    public SurveyViewHolder createSurveyViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_survey, parent, false);
        return new SurveyViewHolder(view);
    }

    public class SurveyViewHolder extends RecyclerView.ViewHolder {
        public ItemRvSurveyBinding binding;

        public SurveyViewHolder(@NonNull View itemView) {
            super(itemView);
            // missingId holds the ID of the view being looked up, so when a lookup returns null
            // the exception below names that view. For example, if tv_survey_describe is absent,
            // the message names it and tv_survey_name is never searched.
            int missingId = R.id.iv_survey_select;
            ImageView selectImageView = (ImageView) itemView.findViewById(R.id.iv_survey_select);
            if (selectImageView != null) {
                missingId = R.id.tv_survey_describe;
                TextView describeTextView = (TextView) itemView.findViewById(R.id.tv_survey_describe);
                if (describeTextView != null) {
                    missingId = R.id.tv_survey_name;
                    TextView nameTextView = (TextView) itemView.findViewById(R.id.tv_survey_name);
                    if (nameTextView != null) {
                        // The item root must be a ConstraintLayout, or this cast throws.
                        binding = new ItemRvSurveyBinding((ConstraintLayout) itemView, selectImageView, describeTextView, nameTextView);
                        return;
                    }
                }
            }
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override
    public int getItemCount() {
        return surveys == null ? 0 : surveys.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates every holder through
        // createSurveyViewHolder.
        SurveyViewHolder surveyViewHolder = (SurveyViewHolder) holder;
        SurveyBean surveyBean = surveys.get(position);
        // getSurveyName and getSurveyDescribe return string resource IDs, which are resolved
        // against the activity.
        surveyViewHolder.binding.tvSurveyName.setText(activity.getString(surveyBean.getSurveyName()));
        surveyViewHolder.binding.tvSurveyDescribe.setText(activity.getString(surveyBean.getSurveyDescribe()));
        surveyViewHolder.binding.ivSelect.setSelected(selectedSurveys.contains(surveyBean));
        // A new listener on each bind holds this row's bean and holder.
        surveyViewHolder.itemView.setOnClickListener(new SurveyClickListener(this, surveyBean, surveyViewHolder));
    }


    /**
     * Receives the list of selected surveys.
     */
    public interface OnSurveySelectListener {
        void onSelected(List<SurveyBean> surveyBeans);
    }
}
