/*
 * Restyles the rows of a navigation drawer menu list each time a row is attached to the window, so
 * the styling is reapplied whenever the list recycles or rebinds a row. Holders are told apart by
 * their class simple name: separator rows get a resized divider line, and normal rows get their
 * font, color, icon size, height and padding from the stored context's resources. The rows at
 * layout positions 14 and 15 also get an icon chosen from a MainActivity flag and an image badge
 * after their label.
 */
package com.prirara.whatsapp.status.saver.download.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.internal.NavigationMenuView;
import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.ui.activity.MainActivity;

import app.util.CenteredImageSpan;

public class NavigationUtil$1 implements RecyclerView.OnChildAttachStateChangeListener {
    /**
     * The list whose holders are looked up; every view passed to the attach callback must be one
     * of its children.
     */
    public final NavigationMenuView val$menuView;
    public final Context val$context;

    public NavigationUtil$1(NavigationMenuView menuView, Context context) {
        this.val$menuView = menuView;
        this.val$context = context;
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        // Only holder classes named exactly SeparatorViewHolder or NormalViewHolder are restyled;
        // a null holder or any other row is left as built.
        RecyclerView.ViewHolder holder = val$menuView.getChildViewHolder(view);
        // separator rows: restyle the divider line
        if (holder != null && "SeparatorViewHolder".equals(holder.getClass().getSimpleName())) {
            if (holder.itemView instanceof FrameLayout) {
                // The divider line is taken to be the row's first child, and its params are cast
                // to FrameLayout.LayoutParams.
                View line = ((FrameLayout) holder.itemView).getChildAt(0);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) line.getLayoutParams();
                layoutParams.height = val$context.getResources().getDimensionPixelSize(R.dimen.navigation_view_split_line_height);
                // -1 is MATCH_PARENT, so the line spans the row width less the start margin set
                // next.
                layoutParams.width = -1;
                layoutParams.setMarginStart(val$context.getResources().getDimensionPixelSize(R.dimen.navigation_view_split_line_margin_left));
                // Reassigning the params makes the line request a new layout with the changed
                // size.
                line.setLayoutParams(layoutParams);
            }
        } else if (holder != null && "NormalViewHolder".equals(holder.getClass().getSimpleName())) {
            // menu items: restyle text and icon; items 14 and 15 also get their own icon and a trailing badge
            if (holder.itemView instanceof NavigationMenuItemView) {
                NavigationMenuItemView navigationMenuItemView = (NavigationMenuItemView) holder.itemView;
                // The label is taken to be the item view's first child.
                TextView textView = (TextView) navigationMenuItemView.getChildAt(0);
                // The single-argument setTextSize uses scaled pixels, so this is 14sp.
                textView.setTextSize(14);
                // MEASURED_STATE_MASK is 0xFF000000, used here as opaque black text.
                textView.setTextColor(ViewCompat.MEASURED_STATE_MASK);
                textView.setTypeface(ResourcesCompat.getFont(val$context, R.font.manrope_semi_bold));
                // Index 0 of the relative compound drawables is the start icon; a null means the
                // row has no icon and it is left alone.
                Drawable drawable = textView.getCompoundDrawablesRelative()[0];
                if (drawable != null) {
                    int dimensionPixelOffset = val$context.getResources().getDimensionPixelOffset(R.dimen.navigation_view_item_icon_size);
                    // Forces a square icon whatever the drawable's own size; for example, a 24px
                    // dimension gives bounds 0, 0, 24, 24.
                    drawable.setBounds(0, 0, dimensionPixelOffset, dimensionPixelOffset);
                    // Setting the drawable again makes the TextView measure it with the new
                    // bounds, since setCompoundDrawablesRelative keeps the bounds already on the
                    // drawable.
                    textView.setCompoundDrawablesRelative(drawable, null, null, null);
                    textView.setCompoundDrawablePadding(val$context.getResources().getDimensionPixelSize(R.dimen.navigation_view_item_icon_padding));
                }
                // Layout position counts every row in the list, separators included, so these
                // checks depend on the menu keeping a fixed order.
                if (holder.getLayoutPosition() == 14) {
                    // This icon replaces the one sized above, and which drawable is used depends
                    // on MainActivity.isEvbPromoteShown.
                    Drawable drawable2 = ResourcesCompat.getDrawable(val$context.getResources(), MainActivity.isEvbPromoteShown(val$context) ? R.drawable.ic_nav_vbe_promote : R.drawable.ic_nav_vbe, null);
                    if (drawable2 != null) {
                        android.content.res.Resources resources = val$context.getResources();
                        int drawableSize = resources.getDimensionPixelOffset(R.dimen.navigation_view_item_icon_size);
                        drawable2.setBounds(0, 0, drawableSize, drawableSize);
                        textView.setCompoundDrawablesRelative(drawable2, null, null, null);
                    }
                    // The image span covers only the last of the six trailing spaces; with a
                    // 10-character label the text is 16 characters, the span sits at index 15, and
                    // five spaces remain as a gap before the badge.
                    SpannableString spannable = new SpannableString(val$context.getString(R.string.md_get_evb) + "      ");
                    // The badge keeps its intrinsic size, unlike the square start icon.
                    drawable2 = ResourcesCompat.getDrawable(val$context.getResources(), R.drawable.ic_nav_vbe_d, null);
                    if (drawable2 != null) {
                        drawable2.setBounds(0, 0, drawable2.getIntrinsicWidth(), drawable2.getIntrinsicHeight());
                        spannable.setSpan(new CenteredImageSpan(drawable2), spannable.length() - 1, spannable.length(), 1);
                        // The label is replaced only when the badge drawable loads, so a missing
                        // badge leaves the menu's own title.
                        textView.setText(spannable);
                    }
                } else if (holder.getLayoutPosition() == 15) {
                    // Same steps as position 14, but the icon depends on
                    // MainActivity.isVbePromoteShown and the label is a fixed string rather than a
                    // string resource.
                    Drawable drawable2 = ResourcesCompat.getDrawable(val$context.getResources(), MainActivity.isVbePromoteShown(val$context) ? R.drawable.ic_nav_evb_promote : R.drawable.ic_nav_evb, null);
                    if (drawable2 != null) {
                        android.content.res.Resources resources = val$context.getResources();
                        int drawableSize = resources.getDimensionPixelOffset(R.dimen.navigation_view_item_icon_size);
                        drawable2.setBounds(0, 0, drawableSize, drawableSize);
                        textView.setCompoundDrawablesRelative(drawable2, null, null, null);
                    }
                    SpannableString spannable = new SpannableString("WA.sticker      ");
                    drawable2 = ResourcesCompat.getDrawable(val$context.getResources(), R.drawable.ic_nav_evb_d, null);
                    if (drawable2 != null) {
                        drawable2.setBounds(0, 0, drawable2.getIntrinsicWidth(), drawable2.getIntrinsicHeight());
                        spannable.setSpan(new CenteredImageSpan(drawable2), spannable.length() - 1, spannable.length(), 1);
                        textView.setText(spannable);
                    }
                }
                // Height and padding apply to every normal row, including positions 14 and 15;
                // setPadding also sets the top, end and bottom padding to zero.
                ViewGroup.LayoutParams layoutParams = navigationMenuItemView.getLayoutParams();
                layoutParams.height = val$context.getResources().getDimensionPixelSize(R.dimen.navigation_view_item_height);
                navigationMenuItemView.setPadding(val$context.getResources().getDimensionPixelSize(R.dimen.navigation_view_default_width_drawer_padding), 0, 0, 0);
                navigationMenuItemView.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Nothing is undone on detach, because the next attach restyles the row from scratch.
     */
    @Override
    public void onChildViewDetachedFromWindow(View view) {
    }
}
