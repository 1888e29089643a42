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

public class SurveyActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * The text watcher reads this list: any entry keeps submit enabled even when the feedback is
     * empty.
     */
    public List<SurveyBean> selectedItems = new ArrayList<>();

    @Override
    public ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(2131558448, null, false);
        // Each required view is looked up in turn; the first missing one is reported.
        int id = 2131362146;
        EditText etFeedback = (EditText) view.findViewById(2131362146);
        if (etFeedback != null) {
            id = 2131362288;
            ImageView ivBack = (ImageView) view.findViewById(2131362288);
            if (ivBack != null) {
                id = 2131362823;
                RecyclerView rvSurvey = (RecyclerView) view.findViewById(2131362823);
                if (rvSurvey != null) {
                    id = 2131363115;
                    TextView tvSubmit = (TextView) view.findViewById(2131363115);
                    if (tvSubmit != null) {
                        id = 2131363130;
                        TextView tvTitle = (TextView) view.findViewById(2131363130);
                        if (tvTitle != null) {
                            id = 2131363135;
                            TextView tvSubtitle = (TextView) view.findViewById(2131363135);
                            if (tvSubtitle != null) {
                                id = 2131363154;
                                TextView tvTip = (TextView) view.findViewById(2131363154);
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
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The lint suppression covers the touch listener set on etFeedback at the end of this method.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initView(Bundle bundle) {
        ActivityHelper.init(this);
        // Nine options, each a key string plus two resource IDs. The keys travel with their
        // entries, so shuffling changes only the display order.
        List<SurveyBean> asList = Arrays.asList(new SurveyBean[]{new SurveyBean("cleaner", 2131886097, 2131886098), new SurveyBean("deleted", 2131886945, 2131886099), new SurveyBean("statusmaker", 2131886943, 2131886944), new SurveyBean("createvideo", 2131886939, 2131886940), new SurveyBean("photoeditor", 2131886941, 2131886942), new SurveyBean("lastseen", 2131886949, 2131886950), new SurveyBean("autoreply", 2131886100, 2131886101), new SurveyBean("keyword", 2131886418, 2131886419), new SurveyBean("contact", 2131886299, 2131886085)});
        // Arrays.asList is fixed-size but supports set, which is all shuffle needs. The order
        // differs on each launch.
        Collections.shuffle(asList);
        SurveyRvAdapter surveyRvAdapter = new SurveyRvAdapter(this, asList);
        surveyRvAdapter.selectListener = new SurveySelectListener(this);
        ((ActivitySurveyBinding) this.binding).recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((ActivitySurveyBinding) this.binding).recyclerView.setAdapter(surveyRvAdapter);
        ((ActivitySurveyBinding) this.binding).textView.setEnabled(false);
        ((ActivitySurveyBinding) this.binding).textView.setOnClickListener(new SurveySubmitListener(this));
        ((ActivitySurveyBinding) this.binding).imageView.setOnClickListener(new SurveyBackClickListener(this));
        ((ActivitySurveyBinding) this.binding).editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i3, int i4, int i5) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i3, int i4, int i5) {
                TextView textView = ((ActivitySurveyBinding) SurveyActivity.this.binding).textView;
                boolean z = false;
                // Submit is enabled when at least one item is selected or the text is non-empty.
                // Clearing the text disables it again unless an item is still selected. Whitespace
                // alone counts as text.
                if (SurveyActivity.this.selectedItems.size() > 0 || !TextUtils.isEmpty(((ActivitySurveyBinding) SurveyActivity.this.binding).editText.getText().toString())) {
                    z = true;
                }
                textView.setEnabled(z);
            }
        });
        ((ActivitySurveyBinding) this.binding).editText.setOnTouchListener(new SurveyScrollTouchListener(this));
    }
}
