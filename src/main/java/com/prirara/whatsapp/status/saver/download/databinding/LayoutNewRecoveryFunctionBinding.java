/*
 * Binds a layout with a LinearLayout root. bind resolves eleven child ids into an array, throwing
 * a NullPointerException at the first one that is absent, and hands them by index to the
 * constructor. The constructor keeps only the title, subtitle, divider and the two action texts;
 * the icon and the five spaces must exist but are not stored.
 */
package com.prirara.whatsapp.status.saver.download.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.prirara.whatsapp.status.saver.download.R;

public final class LayoutNewRecoveryFunctionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View divider;
    /** The "try it" button (adButton) and the "no thanks" one (adBadge). */
    @NonNull
    public final TextView allowText;
    @NonNull
    public final TextView denyText;

    /**
     * Views arrive in the order of bind's id array, so adButton is the recovery_allow view and
     * adBadge the recovery_deny one; swapping them here would swap allowText and denyText.
     */
    public LayoutNewRecoveryFunctionBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView iconView, @NonNull Space adTextSpace,
            @NonNull Space iconVerticalSpace, @NonNull Space rootHorizontalSpace,
            @NonNull Space rootStartSpace, @NonNull Space sideHorizontalSpace,
            @NonNull TextView adBadge, @NonNull TextView adButton, @NonNull TextView subtitleText,
            @NonNull TextView titleText, @NonNull View divider) {
        this.rootView = rootView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.divider = divider;
        this.allowText = adButton;
        this.denyText = adBadge;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Binds an inflated layout_new_recovery_function; the first view missing is named. */
    @NonNull
    public static LayoutNewRecoveryFunctionBinding bind(@NonNull View root) {
        // Index positions tie this array to the casts below: 0 is the ImageView, 1 to 5 the
        // Spaces, 6 deny, 7 allow, 8 subtitle, 9 title, and 10 the divider, kept as a plain View.
        int[] ids = {R.id.recovery_icon, R.id.recovery_space_1, R.id.recovery_space_2, R.id.recovery_space_3,
                R.id.recovery_space_4, R.id.recovery_space_5, R.id.recovery_deny, R.id.recovery_allow,
                R.id.recovery_subtitle, R.id.recovery_title, R.id.recovery_divider};
        View[] v = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            v[i] = root.findViewById(ids[i]);
            if (v[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        return new LayoutNewRecoveryFunctionBinding((LinearLayout) root, (ImageView) v[0], (Space) v[1], (Space) v[2],
                (Space) v[3], (Space) v[4], (Space) v[5], (TextView) v[6], (TextView) v[7], (TextView) v[8],
                (TextView) v[9], v[10]);
    }
}
