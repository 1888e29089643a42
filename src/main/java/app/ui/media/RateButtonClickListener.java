/*
 * Handles the positive button of a rating dialog. When a top activity exists, it sets
 * HAD_RATED_5STAR and rated in preferences and opens the store page for that activity's package.
 * It also logs click_rate_button and, if requested, posts a SuccessSaveEvent on the EventBus. On
 * every path the dialog is dismissed and the dismiss listener is called last.
 */
package app.ui.media;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.prirara.whatsapp.status.saver.download.bean.SuccessSaveEvent;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;
import com.prirara.whatsapp.status.saver.download.ui.view.CustomDialog;

import com.app.sdk.common.analytics.AnalyticsHelper;
import app.ui.activities.ActivityStack;

import com.afollestad.materialdialogs.MaterialDialog;

public final class RateButtonClickListener implements View.OnClickListener {
    public final Context context;
    public final MaterialDialog dialog;
    /**
     * Picks the analytics label: true gives yes and false gives 2nd_yes.
     */
    public final boolean isFirstPrompt;
    /**
     * When true, a SuccessSaveEvent is posted after rating, and only on the path where a top
     * activity exists.
     */
    public final boolean postSaveEvent;
    public final CustomDialog.OnDismissListener dismissListener;

    public RateButtonClickListener(Context context, MaterialDialog materialDialog, boolean firstPrompt, boolean notifySaved, CustomDialog.OnDismissListener onDismissListener) {
        this.context = context;
        this.dialog = materialDialog;
        this.isFirstPrompt = firstPrompt;
        this.postSaveEvent = notifySaved;
        this.dismissListener = onDismissListener;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        MaterialDialog materialDialog = this.dialog;
        boolean firstPrompt = this.isFirstPrompt;
        boolean notifySaved = this.postSaveEvent;
        CustomDialog.OnDismissListener onDismissListener = this.dismissListener;
        // With no top activity, nothing is recorded, opened or logged; the click only dismisses
        // the dialog and notifies the listener.
        if (ActivityStack.getTopActivity() != null) {
            Activity topActivity = ActivityStack.getTopActivity();
            SharedPreferences.Editor prefsEditor = DateHelper.getPrefsEditor(topActivity);
            prefsEditor.putBoolean("HAD_RATED_5STAR", true);
            // commit writes synchronously, and each editor is committed before the next one is
            // fetched.
            prefsEditor.commit();
            SharedPreferences.Editor prefsEditor2 = DateHelper.getPrefsEditor(topActivity);
            prefsEditor2.putBoolean("rated", true);
            prefsEditor2.commit();
            DateHelper.openPlayStore(topActivity, topActivity.getPackageName());
            // The rated flag is also written through the stored context, in addition to the write
            // through the top activity.
            SharedPreferences.Editor prefsEditor3 = DateHelper.getPrefsEditor(context);
            prefsEditor3.putBoolean("rated", true);
            prefsEditor3.commit();
            materialDialog.dismiss();
            AnalyticsHelper.sendEventWithLabel(context, "click_rate_button", firstPrompt ? "yes" : "2nd_yes");
            if (notifySaved) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new SuccessSaveEvent());
            }
        }
        // This runs on both paths, so the dismiss listener is reached whether or not a top
        // activity was found.
        materialDialog.dismiss();
        onDismissListener.onDismiss();
    }
}
