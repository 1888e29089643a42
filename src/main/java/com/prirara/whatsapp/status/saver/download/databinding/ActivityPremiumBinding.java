package com.prirara.whatsapp.status.saver.download.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of activity_premium, built by PremiumActivity.createBinding. Only the views its callers
 * use are kept, under the names they use.
 */
public final class ActivityPremiumBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /** The back button. */
    @NonNull
    public final ImageView b;
    /** The monthly plan; selected when it is the one to buy. */
    @NonNull
    public final View d;
    /** The restore button. */
    @NonNull
    public final TextView e;
    /** The buy button. */
    @NonNull
    public final TextView f;
    /** The yearly plan; selected when it is the one to buy. */
    @NonNull
    public final View i;
    /** Monthly price. */
    @NonNull
    public final TextView firstPriceText;
    /** Yearly price. */
    @NonNull
    public final TextView secondPriceText;
    /** Saving of the yearly plan. */
    @NonNull
    public final TextView thirdPriceText;

    public ActivityPremiumBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
            @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
            @NonNull ImageView imageView4, @NonNull TextView textView1, @NonNull View frMonthly,
            @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull TextView textView2,
            @NonNull TextView tvRestore, @NonNull Space space1, @NonNull Space space2,
            @NonNull Space space3, @NonNull Space space4, @NonNull TextView layAction,
            @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5,
            @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8,
            @NonNull TextView textView9, @NonNull View frYearly) {
        this.rootView = rootView;
        this.b = btnBack;
        this.d = frMonthly;
        this.e = tvRestore;
        this.f = layAction;
        this.i = frYearly;
        this.firstPriceText = textView3;
        this.secondPriceText = textView4;
        this.thirdPriceText = textView5;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
