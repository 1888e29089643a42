/*
 * Builds a non-cancelable survey dialog from a caller-supplied layout and attaches click handlers
 * from another package to its close and join views. Each handler receives this dialog, and the
 * join handler also receives the activity. The static show method reads a stored boolean
 * preference first and does nothing once it is true, so the dialog is only built while that flag
 * is false.
 */
package com.prirara.whatsapp.status.saver.download.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;

import app.download.ui.dialog.JoinSurveyCloseClick;
import app.download.ui.dialog.JoinSurveyConfirmClick;

public class JoinSurveyDialog extends Dialog {
    /**
     * Public, and reachable by the click handlers through the dialog reference they receive; may
     * be null.
     */
    public JoinSurveyDialogListener listener = null;
    public boolean joinMode = false;
    public interface JoinSurveyDialogListener {
        void onClose();
        void onJoin();
    }

    /**
     * The layout must contain survey_close_iv and survey_join_iv; if either is missing,
     * findViewById returns null and the listener assignment throws.
     */
    public JoinSurveyDialog(Activity activity, @LayoutRes int idLayoutRes, boolean joinMode, @Nullable JoinSurveyDialogListener listener) {
        super(activity, R.style.ScreensDialogTheme);
        View layout = LayoutInflater.from(getContext()).inflate(idLayoutRes, null);
        this.listener = listener;
        this.joinMode = joinMode;
        setContentView(layout);
        setCancelable(false);
        View closeIv = findViewById(R.id.survey_close_iv);
        closeIv.setOnClickListener(new JoinSurveyCloseClick(this));

        View sureIv = findViewById(R.id.survey_join_iv);
        sureIv.setOnClickListener(new JoinSurveyConfirmClick(this, activity));
    }

    public static void show(@NonNull Activity activity, boolean joinMode, @Nullable JoinSurveyDialogListener listener) {
        // Shown only until the user has submitted the survey
        boolean hasSubmitSurvey = DateHelper.getBooleanPref(activity, "HAS_SUBMIT_SURVEY", false);
        if (hasSubmitSurvey)
            return;
        new JoinSurveyDialog(activity, R.layout.dialog_join_survey, joinMode, listener).show();
    }
}
