/*
 * Permission prompt panel that inflates its layout into itself on construction and routes the
 * settings button to a click delegate given this view. updateMessage later swaps in one of two
 * explanatory texts and restyles one phrase in it.
 */
package com.prirara.whatsapp.status.saver.download.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prirara.whatsapp.status.saver.download.R;

import lib.text.span.SpanText;
import app.ui.media.PermissionViewClickDelegate;

public class PermissionView extends ConstraintLayout {
    public View.OnClickListener clickListener = null;

    
    public PermissionView(
        @NonNull Context context, @Nullable AttributeSet attrs) {
      super(context, attrs, 0);
      initView(context);
    }

    public final void initView(@NonNull Context context) {
      // With attachToRoot true, the inflated children are added directly to this view, so the
      // findViewById on the next line finds the button.
      LayoutInflater.from(context).inflate(R.layout.layout_need_permissions, this, true);
        findViewById(R.id.gotoset).setOnClickListener(new PermissionViewClickDelegate(this));
    }

    public void updateMessage(boolean storage) {
        SpanText spanned;
        // storage true picks the first wording, false the second.
        if (storage) {
            spanned =
                    SpanText.of(getContext().getString(R.string.app_dessc_3));
        } else {
            spanned =
                    SpanText.of(getContext().getString(R.string.app_dessc_1));
        }
        // If the phrase lookup or the font step throws, the error is printed and the text is still
        // set below without that styling.
        try {
            spanned.find(getContext().getString(R.string.continue_allow_3));
            spanned.font("roboto_regular");
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.needpermission_text)).setText(spanned);
    }
}
