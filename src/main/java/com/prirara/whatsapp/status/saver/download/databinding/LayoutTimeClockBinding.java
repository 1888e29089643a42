/*
 * Binds a layout whose ConstraintLayout root holds a nested ConstraintLayout container, two
 * ImageViews, a Space and a TextView. bind looks up all five children by id and throws, naming the
 * first one not found. Otherwise it builds a binding that keeps every view it found in public
 * final fields.
 */
package com.prirara.whatsapp.status.saver.download.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.prirara.whatsapp.status.saver.download.R;

public final class LayoutTimeClockBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView alarmIcon;

    @NonNull
    public final ImageView clockIcon;

    @NonNull
    public final ConstraintLayout clockContainer;

    @NonNull
    public final TextView clockText;

    @NonNull
    public final Space spacer;

    /**
     * Parameter order is container, clock icon, alarm icon, spacer, text, which matches bind's
     * lookup order but not the field declaration order. clockIcon and alarmIcon are both
     * ImageView, so swapping those two arguments would still compile and bind the wrong icons.
     */
    public LayoutTimeClockBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clockContainer, @NonNull ImageView clockIcon,
            @NonNull ImageView alarmIcon, @NonNull Space spacer, @NonNull TextView clockText) {
        this.rootView = rootView;
        this.clockContainer = clockContainer;
        this.clockIcon = clockIcon;
        this.alarmIcon = alarmIcon;
        this.spacer = spacer;
        this.clockText = clockText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTimeClockBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup assigns id first, so breaking out leaves the id that failed; if
        // clock_container is absent, the later ids are never tried.
        missingId: {
            id = R.id.clock_container;
            ConstraintLayout clockContainer = rootView.findViewById(id);
            if (clockContainer == null) {
                break missingId;
            }
            id = R.id.clock_icon;
            ImageView clockIcon = rootView.findViewById(id);
            if (clockIcon == null) {
                break missingId;
            }
            id = R.id.alarm_icon;
            ImageView alarmIcon = rootView.findViewById(id);
            if (alarmIcon == null) {
                break missingId;
            }
            id = R.id.spacer;
            Space spacer = rootView.findViewById(id);
            if (spacer == null) {
                break missingId;
            }
            id = R.id.clock_text;
            TextView clockText = rootView.findViewById(id);
            if (clockText == null) {
                break missingId;
            }
            // Casting the root requires a ConstraintLayout; any other root throws
            // ClassCastException here.
            return new LayoutTimeClockBinding((ConstraintLayout) rootView, clockContainer, clockIcon,
                    alarmIcon, spacer, clockText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
