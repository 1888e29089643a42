/*
 * Close handler for the survey invitation: it notifies the dialog's listener, if one is set, and
 * then dismisses the dialog.
 */
package app.download.ui.dialog;

import android.view.View;

import com.prirara.whatsapp.status.saver.download.ui.dialog.JoinSurveyDialog;

public final class JoinSurveyCloseClick implements View.OnClickListener {  public final JoinSurveyDialog dialog;

    @Override
    public final void onClick(View view) {
        JoinSurveyDialog dialog = this.dialog;
        // Unlike the delete dialog handlers, this one runs the listener before dismiss, so the
        // listener sees the dialog still showing.
        JoinSurveyDialog.JoinSurveyDialogListener listener = dialog.listener;
        if (listener != null) {
            listener.onClose();
        }
        dialog.dismiss();
    }

    public JoinSurveyCloseClick(JoinSurveyDialog dialog) {
        this.dialog = dialog;
    }}
