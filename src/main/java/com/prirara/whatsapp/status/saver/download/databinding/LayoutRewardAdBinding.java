package com.prirara.whatsapp.status.saver.download.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.prirara.whatsapp.status.saver.download.ui.view.StatusBarView;

public final class LayoutRewardAdBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View footerDivider;

    @NonNull
    public final View separatorTop;

    @NonNull
    public final TextView separatorText;

    @NonNull
    public final View separatorBottom;

    /**
     * Parameter order differs from field order. separatorText comes after footer3Text and
     * separatorBottom comes last, so calls must follow this signature.
     */
    public LayoutRewardAdBinding(@NonNull LinearLayout rootView, @NonNull View footerDivider,
            @NonNull View separatorTop, @NonNull ImageView onekeyIcon,
            @NonNull ImageView textlogoView, @NonNull ImageView leftIcon,
            @NonNull ImageView rightIcon, @NonNull Space resultBottomSpace,
            @NonNull Space resultCenterSpace, @NonNull Space resultSideRightSpace,
            @NonNull Space titleMarginSpace, @NonNull Space toolbarBodySpace,
            @NonNull StatusBarView statusBarFix, @NonNull TextView footer3Text,
            @NonNull TextView separatorText, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull View separatorBottom) {
        // Every field is final and set only here. The binding holds references to views owned by
        // the inflated layout.
        this.rootView = rootView;
        this.footerDivider = footerDivider;
        this.separatorTop = separatorTop;
        this.separatorText = separatorText;
        this.separatorBottom = separatorBottom;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
