/*
 * Handles the decline button of a rating dialog. It dismisses the dialog, logs click_rate_button
 * with no on the first prompt and 2nd_no otherwise, and posts a SuccessSaveEvent if requested. The
 * dismiss listener is always called last.
 */
package app.ui.media;

import android.content.Context;
import android.view.View;

import com.prirara.whatsapp.status.saver.download.bean.SuccessSaveEvent;
import com.prirara.whatsapp.status.saver.download.ui.view.CustomDialog;

import com.app.sdk.common.analytics.AnalyticsHelper;

import com.afollestad.materialdialogs.MaterialDialog;

public final class RateLaterClickListener implements View.OnClickListener {
    public final MaterialDialog dialog;
    public final boolean isFirstPrompt;
    public final Context context;
    public final boolean postSaveEvent;
    public final CustomDialog.OnDismissListener dismissListener;

    public RateLaterClickListener(MaterialDialog materialDialog, boolean firstPrompt, Context context, boolean notifySaved, CustomDialog.OnDismissListener onDismissListener) {
        this.dialog = materialDialog;
        this.isFirstPrompt = firstPrompt;
        this.context = context;
        this.postSaveEvent = notifySaved;
        this.dismissListener = onDismissListener;
    }

    @Override
    public final void onClick(View view) {
        MaterialDialog materialDialog = this.dialog;
        boolean firstPrompt = this.isFirstPrompt;
        Context context = this.context;
        boolean notifySaved = this.postSaveEvent;
        CustomDialog.OnDismissListener onDismissListener = this.dismissListener;
        materialDialog.dismiss();
        AnalyticsHelper.sendEventWithLabel(context, "click_rate_button", firstPrompt ? "no" : "2nd_no");
        // Unlike the rate button, this path needs no top activity, so the event is posted whenever
        // postSaveEvent is true.
        if (notifySaved) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new SuccessSaveEvent());
        }
        // The dismiss listener is called without a null check, after the event has been posted.
        onDismissListener.onDismiss();
    }
}
