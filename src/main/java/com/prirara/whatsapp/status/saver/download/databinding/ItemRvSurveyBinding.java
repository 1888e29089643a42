/*
 * Holds the views of one survey choice, which the caller passes in and which are stored without
 * any lookup.
 */
package com.prirara.whatsapp.status.saver.download.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * One survey choice (item_rv_survey). itemContainer is the row itself: selecting it selects the
 * check icon inside as well.
 */
public final class ItemRvSurveyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout itemContainer;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final TextView tvSurveyDescribe;

    @NonNull
    public final TextView tvSurveyName;

    /**
     * ivSelect, tvSurveyDescribe and tvSurveyName are stored as passed, with no null check.
     */
    public ItemRvSurveyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSelect,
            @NonNull TextView tvSurveyDescribe, @NonNull TextView tvSurveyName) {
        this.rootView = rootView;
        // No container argument is taken: itemContainer and rootView are one object, so the two
        // fields can be used interchangeably.
        this.itemContainer = rootView;
        this.ivSelect = ivSelect;
        this.tvSurveyDescribe = tvSurveyDescribe;
        this.tvSurveyName = tvSurveyName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
