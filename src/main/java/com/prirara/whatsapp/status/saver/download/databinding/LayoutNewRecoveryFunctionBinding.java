package com.prirara.whatsapp.status.saver.download.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps the root, both texts and the divider as final fields, each set once in the constructor.
 */
public final class LayoutNewRecoveryFunctionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View divider;

    /**
     * Positional signature of twelve views. The three TextViews sit side by side, so a swapped
     * argument compiles silently.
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
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
