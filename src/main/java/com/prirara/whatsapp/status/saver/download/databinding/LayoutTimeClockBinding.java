package com.prirara.whatsapp.status.saver.download.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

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
     * Order is container, clock icon, alarm icon, spacer, text. The two icons share a type, so
     * swapping them compiles silently.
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
}
