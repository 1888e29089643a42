/*
 * Confirm handler for the survey invitation: it tells the listener, if one is set, that the user
 * joined, then closes the dialog, and opens the survey screen unless the dialog is in join mode.
 */
package app.download.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.prirara.whatsapp.status.saver.download.ui.activity.SurveyActivity;
import com.prirara.whatsapp.status.saver.download.ui.dialog.JoinSurveyDialog;

public final class JoinSurveyConfirmClick implements View.OnClickListener {  public final JoinSurveyDialog dialog;
    public final Activity activity;

    @Override
    public final void onClick(View view) {
        JoinSurveyDialog dialog = this.dialog;
        Activity activity = this.activity;
        JoinSurveyDialog.JoinSurveyDialogListener listener = dialog.listener;
        if (listener != null) {
            listener.onJoin();
        }
        dialog.dismiss();
        // In join mode only the listener reacts. Otherwise the survey activity is started from the
        // captured activity rather than the dialog, which has already been dismissed.
        if (!dialog.joinMode) {
            int i = SurveyActivity.DEFAULT_VALUE;
            activity.startActivity(new Intent(activity, SurveyActivity.class));
        }
    }

    public JoinSurveyConfirmClick(JoinSurveyDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }}
