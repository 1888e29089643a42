/*
 * Material dialog builder preset with the app's content and action colors and fonts, plus static
 * helpers that build and show warning, message, confirmation, progress and rate-us dialogs. Each
 * helper creates a new CustomDialog so the presets apply, and each returns early when
 * context.isRestricted() is true. The button helpers wrap the caller's OnDialogActionListener in
 * adapter listener classes. showRateDialog keeps a call counter in preferences and shows its
 * custom layout only on some calls.
 */
package com.prirara.whatsapp.status.saver.download.ui.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.bean.SuccessSaveEvent;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;
import lib.common.app.kit.widget.NoOpTouchListener;

import app.ui.media.DialogCancelListener;
import app.ui.media.DialogNegativeCheckedListener;
import app.ui.media.DialogNegativeListener;
import app.ui.media.DialogPositiveAction;
import app.ui.media.DialogPositiveCallback;
import app.ui.media.DialogPositiveDirect;
import app.ui.media.RateButtonClickListener;
import app.ui.media.RateLaterClickListener;

import org.greenrobot.eventbus.EventBus;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.util.DialogUtils;

public class CustomDialog extends MaterialDialog.Builder {

    /**
     * The action colors are turned into state lists by DialogUtils.getActionTextStateList, while
     * the content color stays a plain int. Both fonts load from resources through ResourcesCompat.
     */
    public CustomDialog(@NonNull Context buildContext) {
        super(buildContext);
        this.contentColor = Color.parseColor("#737373");
        this.contentColorSet = true;
        this.positiveColor = DialogUtils.getActionTextStateList(buildContext, Color.parseColor("#3AC34C"));
        this.positiveColorSet = true;
        this.negativeColor = DialogUtils.getActionTextStateList(buildContext, Color.parseColor("#9A9A9A"));
        this.negativeColorSet = true;

        Typeface font = ResourcesCompat.getFont(buildContext, R.font.arku_regular);
        Typeface mfont = ResourcesCompat.getFont(buildContext, R.font.arku_medium);
        regularFont = font;
        mediumFont = mfont;
    }

    /**
     * No-op implementation, so callers can override only the callback they need.
     */
    public static class SimpleDialogActionListener implements OnDialogActionListener {

        @Override
        public void onPositive() {
        }

        @Override
        public void onNegative() {
        }
    }

    public interface OnDialogActionListener {
        void onPositive();

        void onNegative();
    }

    /**
     * Warning dialog with not-now and go-to-settings buttons. Touching outside does not close it,
     * and a cancel such as a back press is passed to the listener as well.
     */
    public static void showWarningDialog(Context context, String message,
                                         OnDialogActionListener listener) {
        if (context.isRestricted()) {
            return;
        }
        MaterialDialog.Builder builder = new CustomDialog(context);
        builder.content(message);
        MaterialDialog.Builder dialogBuilder = builder.negativeText(R.string.dialog_not_now);
        dialogBuilder.positiveText(R.string.dialog_go_settings);
        dialogBuilder.canceledOnTouchOutside(false);
        dialogBuilder.onNegative(new DialogNegativeCheckedListener(listener));
        dialogBuilder.onPositive(new DialogPositiveAction(listener));
        dialogBuilder.cancelListener(new DialogCancelListener(listener));
        dialogBuilder.show();
    }

    /**
     * Returns null for a restricted context, so callers have to check the result. The fields are
     * set directly rather than through progress(), and cancelable(false) keeps the dialog up until
     * the caller dismisses the returned instance.
     */
    public static MaterialDialog showProgressDialog(Context context, int progressMax) {
        if (context.isRestricted()) {
            return null;
        }
        CustomDialog builder = new CustomDialog(context);
        if (builder.customView != null) {
            throw new IllegalStateException("You cannot set progress() when you're using a custom view.");
        }
        builder.indeterminateProgress = false;
        builder.progress = -1;
        builder.progressMax = progressMax;
        builder.cancelable(false);
        return builder.show();
    }

    /**
     * Unlike the warning dialog, this one does not disable outside-touch cancel and sets no cancel
     * listener, so the listener hears only the two buttons.
     */
    public static void showMessageDialog(Context context, String message,
                                         OnDialogActionListener listener) {
        if (context.isRestricted()) {
            return;
        }
        MaterialDialog.Builder builder = new CustomDialog(context);
        builder.content(message);
        MaterialDialog.Builder dialogBuilder = builder.negativeText(android.R.string.cancel);
        dialogBuilder.positiveText(R.string.confirm);
        dialogBuilder.onPositive(new DialogPositiveDirect(listener));
        dialogBuilder.onNegative(new DialogNegativeListener(listener));
        dialogBuilder.show();
    }

    /**
     * Only the positive button has a listener, so pressing cancel never reaches the caller's
     * listener.
     */
    public static void showConfirmDialog(Context context,
                                         OnDialogActionListener listener) {
        if (context.isRestricted()) {
            return;
        }
        MaterialDialog.Builder builder = new CustomDialog(context);
        builder.content(R.string.confirm_items);
        MaterialDialog.Builder dialogBuilder = builder.negativeText(android.R.string.cancel);
        dialogBuilder.positiveText(R.string.confirm);
        dialogBuilder.onPositive(new DialogPositiveCallback(listener));
        dialogBuilder.show();
    }

    /**
     * When no dialog is shown, listener.onDismiss is called right away. If jump is set, a
     * SuccessSaveEvent is first posted on EventBus.
     */
    public static void showRateDialog(Context context, boolean jump, OnDismissListener listener) {
        // A stored rated flag ends the flow before the counter is touched, so the count stops
        // growing once it is set.
        if (DateHelper.getBooleanPref(context, "rated", false)) {
            if (jump) {
                EventBus.getDefault().post(new SuccessSaveEvent());
            }
            listener.onDismiss();
            return;
        }
        boolean firstPrompt = false;
        // The counter is incremented and written synchronously with commit() before the check, so
        // every call counts. Example: calls 1 and 3 to 9 skip, call 2 shows with firstPrompt true,
        // call 10 shows with firstPrompt false, and from call 11 on the dialog never appears.
        int times = DateHelper.getIntPref(context, "PREPARE_RATE_TIMES", 0);
        SharedPreferences.Editor editor = DateHelper.getPrefsEditor(context);
        editor.putInt("PREPARE_RATE_TIMES", ++times);
        editor.commit();
        // The rating dialog is only shown on the 2nd and 10th prompt.
        if ((times == 2 || times == 10)) {
            if (times == 2) {
                firstPrompt = true;
            }
        } else {
            if (jump) {
                EventBus.getDefault().post(new SuccessSaveEvent());
            }
            listener.onDismiss();
            return;
        }
        // This check comes after the counter update, so a restricted context still uses up the 2nd
        // or 10th prompt without showing anything.
        if (context.isRestricted()) {
            if (jump) {
                EventBus.getDefault().post(new SuccessSaveEvent());
            }
            listener.onDismiss();
            return;
        }
        MaterialDialog.Builder builder = new CustomDialog(context);
        builder.customView(R.layout.layout_rate_us, false);
        builder.canceledOnTouchOutside(false);
        // show() must come first because the custom view's children exist only on the built
        // dialog; the window background is then made transparent around the custom layout.
        MaterialDialog dialog = builder.show();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // One shared touch listener goes on both buttons, while each click listener gets the
        // dialog, firstPrompt, jump and the dismiss listener.
        NoOpTouchListener emptyTouchListener = new NoOpTouchListener();
        TextView rateLater = (TextView) dialog.findViewById(R.id.rate_later);
        rateLater.setOnTouchListener(emptyTouchListener);
        rateLater.setOnClickListener(new RateLaterClickListener(dialog, firstPrompt, context, jump, listener));
        TextView rateNow = (TextView) dialog.findViewById(R.id.rate);
        rateNow.setOnTouchListener(emptyTouchListener);
        rateNow.setOnClickListener(new RateButtonClickListener(context, dialog, firstPrompt, jump, listener));
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
