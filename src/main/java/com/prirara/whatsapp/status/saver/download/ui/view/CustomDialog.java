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

import h.b.a.f_2;
import h.b.a.l.a;

/**
 * Every dialog below starts from this builder, so they all share its preset colors and the two
 * arku fonts.
 */
public class CustomDialog extends f_2.b_2 {

    public CustomDialog(@NonNull Context buildContext) {
        super(buildContext);
        this.j = Color.parseColor("#737373");
        this.Y = true;
        this.r = a.h(buildContext, Color.parseColor("#3AC34C"));
        this.Z = true;
        this.s = a.h(buildContext, Color.parseColor("#9A9A9A"));
        this.a0 = true;

        Typeface font = ResourcesCompat.getFont(buildContext, R.font.arku_regular);
        Typeface mfont = ResourcesCompat.getFont(buildContext, R.font.arku_medium);
        F = font;
        E = mfont;
    }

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

    public static void showWarningDialog(Context context, String message,
                                         OnDialogActionListener listener) {
        // A restricted context gets no dialog at all.
        if (context.isRestricted()) {
            return;
        }
        f_2.b_2 builder = new CustomDialog(context);
        builder.b(message);
        f_2.b_2 dialogBuilder = builder.f(2131886318);
        dialogBuilder.g(2131886215);
        dialogBuilder.B = false;
        dialogBuilder.w = new DialogNegativeCheckedListener(listener);
        dialogBuilder.v = new DialogPositiveAction(listener);
        dialogBuilder.J = new DialogCancelListener(listener);
        dialogBuilder.h();
    }

    /**
     * Returns null for a restricted context, so callers must handle null.
     */
    public static f_2 showProgressDialog(Context context, int titleId) {
        if (context.isRestricted()) {
            return null;
        }
        f_2.b_2 builder = new CustomDialog(context);
        if (builder.p != null) {
            throw new IllegalStateException("You cannot set progress() when you're using a custom view.");
        }
        builder.P = false;
        builder.Q = -1;
        builder.R = titleId;
        builder.A = false;
        builder.B = false;
        builder.B = false;
        return builder.h();
    }

    public static void showMessageDialog(Context context, String message,
                                         OnDialogActionListener listener) {
        if (context.isRestricted()) {
            return;
        }
        f_2.b_2 builder = new CustomDialog(context);
        builder.b(message);
        f_2.b_2 dialogBuilder = builder.f(android.R.string.cancel);
        dialogBuilder.g(R.string.confirm);
        dialogBuilder.v = new DialogPositiveDirect(listener);
        dialogBuilder.w = new DialogNegativeListener(listener);
        dialogBuilder.h();
    }

    public static void showConfirmDialog(Context context,
                                         OnDialogActionListener listener) {
        if (context.isRestricted()) {
            return;
        }
        f_2.b_2 builder = new CustomDialog(context);
        builder.a(R.string.confirm_items);
        f_2.b_2 dialogBuilder = builder.f(android.R.string.cancel);
        dialogBuilder.g(R.string.confirm);
        dialogBuilder.v = new DialogPositiveCallback(listener);
        dialogBuilder.h();
    }

    /**
     * When no dialog is shown, listener.onDismiss is called right away. If jump is set, a
     * SuccessSaveEvent is first passed to m.b.a.c.b().f.
     */
    public static void showRateDialog(Context context, boolean jump, OnDismissListener listener) {
        if (DateHelper.getBooleanPref(context, "rated", false)) {
            if (jump) {
                m.b.a.c.b().f(new SuccessSaveEvent());
            }
            listener.onDismiss();
            return;
        }
        boolean done = false;
        // The counter is incremented and committed before the check, so calls that show nothing
        // still count. The first call stores 1 and returns; the second stores 2 and continues.
        int times = DateHelper.getIntPref(context, "PREPARE_RATE_TIMES", 0);
        SharedPreferences.Editor editor = DateHelper.getPrefsEditor(context);
        editor.putInt("PREPARE_RATE_TIMES", ++times);
        editor.commit();
        // The rating dialog is only shown on the 2nd and 10th prompt.
        if ((times == 2 || times == 10)) {
            if (times == 3) {
                done = true;
            }
        } else {
            if (jump) {
                m.b.a.c.b().f(new SuccessSaveEvent());
            }
            listener.onDismiss();
            return;
        }
        // A restricted context still uses up this prompt, because the count was already saved
        // above.
        if (context.isRestricted()) {
            listener.onDismiss();
            return;
        }
        f_2.b_2 builder = new CustomDialog(context);
        builder.c(R.layout.layout_rate_us, false);
        builder.B = false;
        f_2 dialog = builder.h();
        // A transparent window background leaves only the custom layout's own background visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Both buttons share one touch listener instance.
        h.u.a.a.c.a emptyTouchListener = new h.u.a.a.c.a();
        TextView rateLater = dialog.findViewById(R.id.rate_later);
        rateLater.setOnTouchListener(emptyTouchListener);
        rateLater.setOnClickListener(new RateLaterClickListener(dialog, done, context, jump, listener));
        TextView rateNow = dialog.findViewById(R.id.rate);
        rateNow.setOnTouchListener(emptyTouchListener);
        rateNow.setOnClickListener(new RateButtonClickListener(context, dialog, done, jump, listener));
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
