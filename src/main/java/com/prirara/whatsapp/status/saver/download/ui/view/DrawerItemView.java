/*
 * Navigation drawer row that inflates its layout and fills an icon, a title and an optional badge
 * image from XML attributes, and setIcon can swap the icon later. The no-argument constructor uses
 * the application instance with null attributes, so the default icon, a null title and a hidden
 * badge apply.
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

public class DrawerItemView extends ConstraintLayout {
    public TextView titleView;
    public ImageView iconView;
    public ConstraintLayout contentLayout;

    public DrawerItemView() {
        this(MyApp.appInstance, null);
    }

    public DrawerItemView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View rootView = inflate(getContext(), R.layout.view_drawer_item, this);
        titleView = findViewById(R.id.item_title);
        contentLayout = findViewById(R.id.layout);

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.DrawerItemView);
        int iconId = a.getResourceId(1, R.drawable.ic_save_video);
        CharSequence textString = a.getText(2);

        iconView = rootView.findViewById(R.id.item_icon);
        iconView.setImageResource(iconId);
        titleView.setText(textString);
        // -1 marks a missing badge attribute: any real resource id shows the badge, otherwise the
        // badge is GONE and takes no layout space.
        int badgeResId = a.getResourceId(0, -1);
        ImageView badgeView = rootView.findViewById(R.id.title_badge);
        if (badgeResId != -1) {
            badgeView.setVisibility(VISIBLE);
            badgeView.setImageResource(badgeResId);
        } else {
            badgeView.setVisibility(GONE);
        }
        a.recycle();
    }

    /**
     * Replaces only the icon chosen from attributes, leaving the title and badge as they are.
     */
    public void setIcon(int iconRes) {
        if (iconView != null) {
            iconView.setImageResource(iconRes);
        }
    }
}
