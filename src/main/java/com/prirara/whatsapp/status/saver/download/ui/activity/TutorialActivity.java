/*
 * Builds a screen from the fragment_tutorial layout and hosts it as an activity. createBinding
 * looks up seventeen child views and fails on the first one that is missing. initView gives the
 * sections clFirst and clSecond their own click listeners and gives the back arrow both a touch
 * listener and a click listener. No state is kept beyond the inherited binding.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import lib.common.app.kit.widget.NoOpTouchListener;
import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.databinding.FragmentTutorialBinding;

import app.ui.listeners.TutorialBackClickListener;
import app.ui.listeners.TutorialBackListener;
import app.ui.listeners.TutorialContactListener;

/**
 * Every use casts the inherited binding to FragmentTutorialBinding, which createBinding returns.
 */
public class TutorialActivity extends BaseActivity {
    @Override
    public ViewBinding createBinding() {
        // The layout is inflated without a parent, and its root must be a ConstraintLayout for the
        // final cast.
        View view = getLayoutInflater().inflate(R.layout.fragment_tutorial, null, false);
        // Each required view is looked up in turn; the first missing one is reported.
        int id = R.id.cl_first;
        // Each lookup sets id first, so the error message names the view that was missing; a view
        // of the wrong type throws ClassCastException from its cast instead.
        ConstraintLayout clFirst = (ConstraintLayout) view.findViewById(R.id.cl_first);
        if (clFirst != null) {
            id = R.id.cl_second;
            ConstraintLayout clSecond = (ConstraintLayout) view.findViewById(R.id.cl_second);
            if (clSecond != null) {
                id = R.id.iv_back;
                ImageView ivBack = (ImageView) view.findViewById(R.id.iv_back);
                if (ivBack != null) {
                    id = R.id.iv_tutorial_second;
                    ImageView ivSecond = (ImageView) view.findViewById(R.id.iv_tutorial_second);
                    if (ivSecond != null) {
                        id = R.id.iv_tutorial_third;
                        ImageView ivThird = (ImageView) view.findViewById(R.id.iv_tutorial_third);
                        if (ivThird != null) {
                            id = R.id.iv_step_one;
                            // ivFourth is bound to iv_step_one; several local names here do not
                            // follow their ids, so trace by id when editing.
                            ImageView ivFourth = (ImageView) view.findViewById(R.id.iv_step_one);
                            if (ivFourth != null) {
                                id = R.id.space_tutorial;
                                // Cast to the androidx.legacy Space class, so the layout must use
                                // that class for this id.
                                Space space = (Space) view.findViewById(R.id.space_tutorial);
                                if (space != null) {
                                    id = R.id.tv_step_number_1;
                                    TextView tvFirst = (TextView) view.findViewById(R.id.tv_step_number_1);
                                    if (tvFirst != null) {
                                        id = R.id.tv_step_number_2;
                                        TextView tvSecond = (TextView) view.findViewById(R.id.tv_step_number_2);
                                        if (tvSecond != null) {
                                            id = R.id.tv_third;
                                            TextView tvThird = (TextView) view.findViewById(R.id.tv_third);
                                            if (tvThird != null) {
                                                id = R.id.tv_tutorial_fourth;
                                                TextView tvFourth = (TextView) view.findViewById(R.id.tv_tutorial_fourth);
                                                if (tvFourth != null) {
                                                    id = R.id.tv_tutorial_fifth;
                                                    TextView tvFifth = (TextView) view.findViewById(R.id.tv_tutorial_fifth);
                                                    if (tvFifth != null) {
                                                        id = R.id.tv_tutorial_sixth;
                                                        TextView tvSixth = (TextView) view.findViewById(R.id.tv_tutorial_sixth);
                                                        if (tvSixth != null) {
                                                            id = R.id.tv_tutorial_seventh;
                                                            TextView tvSeventh = (TextView) view.findViewById(R.id.tv_tutorial_seventh);
                                                            if (tvSeventh != null) {
                                                                id = R.id.premium_space_1;
                                                                // tvEighth and tvNinth hold the premium_space_1 and
                                                                // premium_space_2 text views.
                                                                TextView tvEighth = (TextView) view.findViewById(R.id.premium_space_1);
                                                                if (tvEighth != null) {
                                                                    id = R.id.premium_space_2;
                                                                    TextView tvNinth = (TextView) view.findViewById(R.id.premium_space_2);
                                                                    if (tvNinth != null) {
                                                                        id = R.id.view_line;
                                                                        // Kept as a plain View, so any view type is accepted
                                                                        // here and only its absence can fail.
                                                                        View lineView = view.findViewById(R.id.view_line);
                                                                        if (lineView != null) {
                                                                            // Arguments are positional: the root first, then the
                                                                            // seventeen views in the same order they were looked
                                                                            // up.
                                                                            return new FragmentTutorialBinding((ConstraintLayout) view,
                                                                                    clFirst, clSecond, ivBack, ivSecond, ivThird,
                                                                                    ivFourth, space, tvFirst, tvSecond, tvThird,
                                                                                    tvFourth, tvFifth, tvSixth, tvSeventh, tvEighth,
                                                                                    tvNinth, lineView);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached once any lookup returns null; the id left in id names that view in the
        // exception.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * ivBack gets a touch listener before its click listener. Android delivers the click only if
     * onTouch returns false, so TutorialBackListener runs only when NoOpTouchListener does not
     * consume the event.
     */
    @Override
    public void initView(Bundle bundle) {
        ((FragmentTutorialBinding) this.binding).clFirst.setOnClickListener(new TutorialBackClickListener(this));
        ((FragmentTutorialBinding) this.binding).clSecond.setOnClickListener(new TutorialContactListener(this));
        ((FragmentTutorialBinding) this.binding).ivBack.setOnTouchListener(new NoOpTouchListener());
        ((FragmentTutorialBinding) this.binding).ivBack.setOnClickListener(new TutorialBackListener(this));
    }
}
