/*
 * Constraint layout subclass carrying a source-retained AdType marker annotation; its only
 * constructor is protected and takes no arguments, so it is not inflated from XML directly.
 */
package com.prirara.whatsapp.status.saver.download.ui.view;

import androidx.annotation.RestrictTo;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BigNativeAdView extends ConstraintLayout {

    @Retention(RetentionPolicy.SOURCE)
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    public @interface AdType {
    }

    protected BigNativeAdView() {
        super(null);
    }
}
