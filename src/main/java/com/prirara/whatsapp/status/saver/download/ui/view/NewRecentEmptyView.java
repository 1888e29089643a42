/*
 * Empty-state layout whose contact-support button, once the XML children are inflated, is wired to
 * a ContactSupportClickListener that receives this view.
 */
package com.prirara.whatsapp.status.saver.download.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prirara.whatsapp.status.saver.download.R;

import app.ui.media.ContactSupportClickListener;

public class NewRecentEmptyView extends ConstraintLayout {
    public NewRecentEmptyView(Context context, @Nullable AttributeSet attrs) {
        super(context,attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The button exists only after the base onFinishInflate has added the children, so the
        // lookup must follow that call.
        this.findViewById(R.id.btn_empty_contact_support)
                .setOnClickListener(new ContactSupportClickListener(this));
    }

}
