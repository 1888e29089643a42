/*
 * Binds a screen whose root is a LinearLayout, resolving seventeen child views by id in a fixed
 * order. Every one of them must exist or bind throws, yet only the footer divider, the three
 * separator views and the three action TextViews are kept. The constructor's parameter names do
 * not match the ids they receive, so the assignments show which view fills which field.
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

    /** The three actions of the page, read by TimeExceedView. */
    @NonNull
    public final TextView tvWatchAd;

    /**
     * Filled from the view with id tv_purchase_plan, which bind and the constructor call
     * subtitleText.
     */
    @NonNull
    public final TextView tvPurchasePlan;

    /**
     * Filled from the view with id tv_exit, passed in under the name footer3Text.
     */
    @NonNull
    public final TextView tvExit;

    /**
     * Takes every looked-up view in lookup order but stores seven of them; the ImageViews, Spaces
     * and StatusBarView are accepted and not kept, so they count only as a presence check in bind.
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
        this.rootView = rootView;
        this.footerDivider = footerDivider;
        this.separatorTop = separatorTop;
        this.separatorText = separatorText;
        this.separatorBottom = separatorBottom;
        // The titleText parameter carries the tv_watch_ad view, subtitleText carries
        // tv_purchase_plan and footer3Text carries tv_exit, which is why these three assignments
        // look crossed.
        this.tvWatchAd = titleText;
        this.tvPurchasePlan = subtitleText;
        this.tvExit = footer3Text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRewardAdBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before calling findViewById, so a break lands on the throw with the
        // id that failed. Lookups run top to bottom, so if both onekey_icon and tv_exit are
        // absent, the message names onekey_icon.
        missingId: {
            id = R.id.footer_divider;
            View footerDivider = rootView.findViewById(id);
            if (footerDivider == null) {
                break missingId;
            }
            id = R.id.separator_top;
            View separatorTop = rootView.findViewById(id);
            if (separatorTop == null) {
                break missingId;
            }
            // These icons, spaces and the status bar view are not kept, but if any one of them is
            // absent, bind still throws.
            id = R.id.onekey_icon;
            ImageView onekeyIcon = rootView.findViewById(id);
            if (onekeyIcon == null) {
                break missingId;
            }
            id = R.id.textlogo_view;
            ImageView textlogoView = rootView.findViewById(id);
            if (textlogoView == null) {
                break missingId;
            }
            id = R.id.left_icon;
            ImageView leftIcon = rootView.findViewById(id);
            if (leftIcon == null) {
                break missingId;
            }
            id = R.id.right_icon;
            ImageView rightIcon = rootView.findViewById(id);
            if (rightIcon == null) {
                break missingId;
            }
            id = R.id.result_bottom_space;
            Space resultBottomSpace = rootView.findViewById(id);
            if (resultBottomSpace == null) {
                break missingId;
            }
            id = R.id.result_center_space;
            Space resultCenterSpace = rootView.findViewById(id);
            if (resultCenterSpace == null) {
                break missingId;
            }
            id = R.id.result_side_right_space;
            Space resultSideRightSpace = rootView.findViewById(id);
            if (resultSideRightSpace == null) {
                break missingId;
            }
            id = R.id.title_margin_space;
            Space titleMarginSpace = rootView.findViewById(id);
            if (titleMarginSpace == null) {
                break missingId;
            }
            id = R.id.toolbar_body_space;
            Space toolbarBodySpace = rootView.findViewById(id);
            if (toolbarBodySpace == null) {
                break missingId;
            }
            id = R.id.status_bar_fix;
            StatusBarView statusBarFix = rootView.findViewById(id);
            if (statusBarFix == null) {
                break missingId;
            }
            // Looking up tv_exit before the separator text and the other two actions decides only
            // which id gets reported, not which field gets filled.
            id = R.id.tv_exit;
            TextView footer3Text = rootView.findViewById(id);
            if (footer3Text == null) {
                break missingId;
            }
            id = R.id.separator_text;
            TextView separatorText = rootView.findViewById(id);
            if (separatorText == null) {
                break missingId;
            }
            id = R.id.tv_watch_ad;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.tv_purchase_plan;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.separator_bottom;
            View separatorBottom = rootView.findViewById(id);
            if (separatorBottom == null) {
                break missingId;
            }
            // Arguments follow lookup order exactly. Several of them share a type (four TextViews,
            // three Views), so reordering one list without the other would compile and hand views
            // to the wrong fields. A root that is not a LinearLayout throws ClassCastException
            // here.
            return new LayoutRewardAdBinding((LinearLayout) rootView, footerDivider, separatorTop, onekeyIcon, textlogoView, leftIcon, rightIcon, resultBottomSpace, resultCenterSpace, resultSideRightSpace, titleMarginSpace, toolbarBodySpace, statusBarFix, footer3Text, separatorText, titleText, subtitleText, separatorBottom);
        }
        // Reached only through a break, so id holds the first absent view, turned into a readable
        // name by getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
