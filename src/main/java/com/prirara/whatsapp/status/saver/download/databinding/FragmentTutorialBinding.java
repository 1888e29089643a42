/*
 * Keeps the root, the two cards and the back icon of the tutorial screen for the caller to use.
 */
package com.prirara.whatsapp.status.saver.download.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

/**
 * Tutorial screen (fragment_tutorial). TutorialActivity looks up all eighteen views; only the two
 * cards and the back icon are kept.
 */
public final class FragmentTutorialBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clFirst;

    @NonNull
    public final ConstraintLayout clSecond;

    @NonNull
    public final ImageView ivBack;

    /**
     * The other fourteen arguments, among them an androidx.legacy Space rather than
     * android.widget.Space, are accepted and dropped, so nothing here can reach those views later.
     */
    public FragmentTutorialBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clFirst,
            @NonNull ConstraintLayout clSecond, @NonNull ImageView ivBack, @NonNull ImageView ivSecond,
            @NonNull ImageView ivThird, @NonNull ImageView ivFourth, @NonNull Space space,
            @NonNull TextView tvFirst, @NonNull TextView tvSecond, @NonNull TextView tvThird,
            @NonNull TextView tvFourth, @NonNull TextView tvFifth, @NonNull TextView tvSixth,
            @NonNull TextView tvSeventh, @NonNull TextView tvEighth, @NonNull TextView tvNinth,
            @NonNull View lineView) {
        // No argument is checked, so each field holds whatever the caller passed.
        this.rootView = rootView;
        this.clFirst = clFirst;
        this.clSecond = clSecond;
        this.ivBack = ivBack;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
