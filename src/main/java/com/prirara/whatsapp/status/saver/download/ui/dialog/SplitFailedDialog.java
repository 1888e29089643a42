/*
 * Wraps a Material Dialogs dialog built from the caller's builder and resizes its window to a
 * centered, transparent-backed fraction of the display width. It reports which of two views was
 * tapped through a boolean callback, then dismisses itself.
 */
package com.prirara.whatsapp.status.saver.download.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;

import com.afollestad.materialdialogs.MaterialDialog;

public class SplitFailedDialog extends MaterialDialog {
    public static final int INITIAL_STATE = 0;

    public ClickListener clickListener;

    public SplitFailedDialog(final MaterialDialog.Builder builder, ClickListener event) {
        super(builder);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Example: a display width of 1080 px gives 1080 * 0.7777778 = 840 px, truncated by the
        // cast.
        int screenWidth = (int) (DateHelper.getDisplayWidth(getContext()) * 0.7777778f);
        layoutParams.width = screenWidth;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(layoutParams);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        clickListener = event;

        // The builder's content must include split_cancel and split_rate, or findViewById returns
        // null here.
        View cancel_tv = findViewById(R.id.split_cancel);
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel reports false and split_rate reports true; the callback runs before
                // dismiss, and a null listener would throw on tap.
                clickListener.onClick(false);
                SplitFailedDialog.this.dismiss();
            }
        });
        View permission_tv = findViewById(R.id.split_rate);
        permission_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onClick(true);
                SplitFailedDialog.this.dismiss();
            }
        });
    }

    public interface ClickListener {
        void onClick(boolean event);
    }
}
