/*
 * Holds two static methods that each take a JoinSurveyDialog listener. Neither one reads, stores
 * nor returns anything.
 */
package app.download.ui.dialog;

import com.prirara.whatsapp.status.saver.download.ui.dialog.JoinSurveyDialog;

public final class SurveyListenerHelper {
    public static void registerSurveyListener(JoinSurveyDialog.JoinSurveyDialogListener joinSurveyDialogListener) {
    }

    public static void unregisterSurveyListener(JoinSurveyDialog.JoinSurveyDialogListener joinSurveyDialogListener) {
    }
}
