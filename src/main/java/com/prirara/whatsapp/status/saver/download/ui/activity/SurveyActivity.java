/*
 * Shows a feedback survey with nine feature options in shuffled order, a free-text box, a back
 * arrow and a submit control. selectedItems holds the chosen options. The text watcher enables the
 * binding's textView whenever that list is non-empty or the text box is not empty, and textView
 * starts disabled. Selection, submit, back and touch handling are delegated to listener objects
 * that each receive this activity.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.sdk.common.util.ActivityHelper;
import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.adapter.SurveyRvAdapter;
import com.prirara.whatsapp.status.saver.download.bean.SurveyBean;
import com.prirara.whatsapp.status.saver.download.databinding.ActivitySurveyBinding;

import app.ui.listeners.SurveyBackClickListener;
import app.ui.listeners.SurveyScrollTouchListener;
import app.ui.listeners.SurveySelectListener;
import app.ui.listeners.SurveySubmitListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Every use casts the inherited binding to ActivitySurveyBinding, the type createBinding returns.
 */
public class SurveyActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Starts empty; a size above 0 is one of the two conditions the text watcher checks to enable
     * textView.
     */
    public List<SurveyBean> selectedItems = new ArrayList<>();

    @Override
    public ViewBinding createBinding() {
        // Inflated without a parent; the root is later cast to ConstraintLayout, so the layout's
        // top-level element must be one.
        View view = getLayoutInflater().inflate(R.layout.activity_survey, null, false);
        // Each required view is looked up in turn; the first missing one is reported.
        int id = R.id.et_survey;
        EditText etFeedback = (EditText) view.findViewById(R.id.et_survey);
        if (etFeedback != null) {
            id = R.id.iv_back_survey;
            ImageView ivBack = (ImageView) view.findViewById(R.id.iv_back_survey);
            if (ivBack != null) {
                id = R.id.rv_survey;
                RecyclerView rvSurvey = (RecyclerView) view.findViewById(R.id.rv_survey);
                if (rvSurvey != null) {
                    id = R.id.tv_survey_submit;
                    TextView tvSubmit = (TextView) view.findViewById(R.id.tv_survey_submit);
                    if (tvSubmit != null) {
                        id = R.id.tv_main_text;
                        TextView tvTitle = (TextView) view.findViewById(R.id.tv_main_text);
                        if (tvTitle != null) {
                            id = R.id.tv_survey_subtitle;
                            TextView tvSubtitle = (TextView) view.findViewById(R.id.tv_survey_subtitle);
                            if (tvSubtitle != null) {
                                id = R.id.premium_space_2;
                                TextView tvTip = (TextView) view.findViewById(R.id.premium_space_2);
                                if (tvTip != null) {
                                    return new ActivitySurveyBinding((ConstraintLayout) view, etFeedback, ivBack,
                                            rvSurvey, tvSubmit, tvTitle, tvSubtitle, tvTip);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id is the one whose lookup returned null, so the exception names the missing view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The lint suppression covers the OnTouchListener set on editText at the end of this method.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initView(Bundle bundle) {
        ActivityHelper.init(this);
        // Each SurveyBean pairs a key string with name and description string resources.
        // Arrays.asList gives a fixed-size list backed by the array, which shuffle can still
        // reorder in place because it only swaps elements.
        List<SurveyBean> surveyItems = Arrays.asList(new SurveyBean[]{new SurveyBean("cleaner", R.string.survey_cleaner_name, R.string.survey_cleaner_describe), new SurveyBean("deleted", R.string.survey_deleted_name, R.string.survey_deleted_describe), new SurveyBean("statusmaker", R.string.survey_statusmaker_name, R.string.survey_statusmaker_describe), new SurveyBean("createvideo", R.string.survey_createvideo_name, R.string.survey_createvideo_describe), new SurveyBean("photoeditor", R.string.survey_photoeditor_name, R.string.survey_photoeditor_describe), new SurveyBean("lastseen", R.string.survey_lastseen_name, R.string.survey_lastseen_describe), new SurveyBean("autoreply", R.string.survey_autoreply_name, R.string.survey_autoreply_describe), new SurveyBean("keyword", R.string.survey_keyword_name, R.string.survey_keyword_describe), new SurveyBean("contact", R.string.survey_contact_name, R.string.survey_contact_describe)});
        // The option order differs each time the screen opens.
        Collections.shuffle(surveyItems);
        SurveyRvAdapter surveyRvAdapter = new SurveyRvAdapter(this, surveyItems);
        // Below, the binding's textView is disabled before any input, and the watcher added
        // afterwards re-enables it under the conditions it checks.
        surveyRvAdapter.selectListener = new SurveySelectListener(this);
        ((ActivitySurveyBinding) this.binding).recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((ActivitySurveyBinding) this.binding).recyclerView.setAdapter(surveyRvAdapter);
        ((ActivitySurveyBinding) this.binding).textView.setEnabled(false);
        ((ActivitySurveyBinding) this.binding).textView.setOnClickListener(new SurveySubmitListener(this));
        ((ActivitySurveyBinding) this.binding).imageView.setOnClickListener(new SurveyBackClickListener(this));
        ((ActivitySurveyBinding) this.binding).editText.addTextChangedListener(new TextWatcher() {
            // Only onTextChanged does work; the two empty callbacks are required by TextWatcher.
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                TextView textView = ((ActivitySurveyBinding) SurveyActivity.this.binding).textView;
                boolean enabled = false;
                // TextUtils.isEmpty only checks for zero length, so a single space counts as text.
                // Example: with no option selected, typing "a" enables textView and deleting it
                // disables it again; with one option selected, textView stays enabled either way.
                if (SurveyActivity.this.selectedItems.size() > 0 || !TextUtils.isEmpty(((ActivitySurveyBinding) SurveyActivity.this.binding).editText.getText().toString())) {
                    enabled = true;
                }
                textView.setEnabled(enabled);
            }
        });
        ((ActivitySurveyBinding) this.binding).editText.setOnTouchListener(new SurveyScrollTouchListener(this));
    }
}
