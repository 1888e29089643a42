package com.prirara.whatsapp.status.saver.download.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import lib.common.app.kit.widget.NoOpTouchListener;
import com.prirara.whatsapp.status.saver.download.databinding.FragmentTutorialBinding;

import app.ui.listeners.TutorialBackClickListener;
import app.ui.listeners.TutorialBackListener;
import app.ui.listeners.TutorialContactListener;

/**
 * Bound through FragmentTutorialBinding. Only clFirst, clSecond and ivBack get listeners; the
 * other views merely have to exist.
 */
public class TutorialActivity extends BaseActivity {
    @Override
    public ViewBinding createBinding() {
        // The root is cast to ConstraintLayout, so the layout's root must be one.
        View view = getLayoutInflater().inflate(2131558508, null, false);
        // Each required view is looked up in turn; the first missing one is reported.
        int id = 2131362042;
        ConstraintLayout clFirst = (ConstraintLayout) view.findViewById(2131362042);
        if (clFirst != null) {
            id = 2131362043;
            ConstraintLayout clSecond = (ConstraintLayout) view.findViewById(2131362043);
            if (clSecond != null) {
                id = 2131362283;
                ImageView ivBack = (ImageView) view.findViewById(2131362283);
                if (ivBack != null) {
                    id = 2131362289;
                    ImageView ivSecond = (ImageView) view.findViewById(2131362289);
                    if (ivSecond != null) {
                        id = 2131362314;
                        ImageView ivThird = (ImageView) view.findViewById(2131362314);
                        if (ivThird != null) {
                            id = 2131362315;
                            ImageView ivFourth = (ImageView) view.findViewById(2131362315);
                            if (ivFourth != null) {
                                id = 2131362893;
                                // The cast needs androidx.legacy Space; any other Space class in
                                // the layout throws ClassCastException.
                                Space space = (Space) view.findViewById(2131362893);
                                if (space != null) {
                                    id = 2131363084;
                                    TextView tvFirst = (TextView) view.findViewById(2131363084);
                                    if (tvFirst != null) {
                                        id = 2131363085;
                                        TextView tvSecond = (TextView) view.findViewById(2131363085);
                                        if (tvSecond != null) {
                                            id = 2131363105;
                                            TextView tvThird = (TextView) view.findViewById(2131363105);
                                            if (tvThird != null) {
                                                id = 2131363142;
                                                TextView tvFourth = (TextView) view.findViewById(2131363142);
                                                if (tvFourth != null) {
                                                    id = 2131363143;
                                                    TextView tvFifth = (TextView) view.findViewById(2131363143);
                                                    if (tvFifth != null) {
                                                        id = 2131363149;
                                                        TextView tvSixth = (TextView) view.findViewById(2131363149);
                                                        if (tvSixth != null) {
                                                            id = 2131363150;
                                                            TextView tvSeventh = (TextView) view.findViewById(2131363150);
                                                            if (tvSeventh != null) {
                                                                id = 2131363153;
                                                                TextView tvEighth = (TextView) view.findViewById(2131363153);
                                                                if (tvEighth != null) {
                                                                    // This ID also appears in another screen's layout.
                                                                    // findViewById searches only this inflated tree, so
                                                                    // the two do not clash.
                                                                    id = 2131363154;
                                                                    TextView tvNinth = (TextView) view.findViewById(2131363154);
                                                                    if (tvNinth != null) {
                                                                        id = 2131363204;
                                                                        // Taken as a plain View, so any view type passes
                                                                        // this check.
                                                                        View lineView = view.findViewById(2131363204);
                                                                        if (lineView != null) {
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
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * clFirst and clSecond each get their own click listener. ivBack gets a touch listener as well
     * as a click listener, and its click fires only if NoOpTouchListener returns false from
     * onTouch.
     */
    @Override
    public void initView(Bundle bundle) {
        ((FragmentTutorialBinding) this.binding).clFirst.setOnClickListener(new TutorialBackClickListener(this));
        ((FragmentTutorialBinding) this.binding).clSecond.setOnClickListener(new TutorialContactListener(this));
        ((FragmentTutorialBinding) this.binding).ivBack.setOnTouchListener(new NoOpTouchListener());
        ((FragmentTutorialBinding) this.binding).ivBack.setOnClickListener(new TutorialBackListener(this));
    }
}
