/*
 * Compound row view that inflates a chat item layout and sets its icon and title from XML
 * attributes. The no-argument constructor uses the application instance and null attributes, so
 * the default icon and an empty title apply.
 */
package com.prirara.whatsapp.status.saver.download.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prirara.whatsapp.status.saver.download.MyApp;
import com.prirara.whatsapp.status.saver.download.R;

public class ChatUnknownItemView extends ConstraintLayout {
    public TextView titleView;
    public ImageView iconView;

    public ChatUnknownItemView() {
        this(MyApp.appInstance, null);
    }

    public ChatUnknownItemView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View rootView = inflate(getContext(), R.layout.view_chat_unknown_item, this);
        titleView = findViewById(R.id.item_title);
        ConstraintLayout contentLayout = findViewById(R.id.layout);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ChatUnknownItemView);
        // Without the attribute the icon falls back to ic_chat_com. A missing title attribute
        // yields null, which setText shows as empty text.
        int iconId = a.getResourceId(1, R.drawable.ic_chat_com);
        CharSequence titleString = a.getText(0);

        iconView = rootView.findViewById(R.id.item_icon);
        iconView.setImageResource(iconId);
        titleView.setText(titleString);
        a.recycle();
    }
}
