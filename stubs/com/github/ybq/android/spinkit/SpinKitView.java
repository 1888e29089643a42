// Stand-in for Android-SpinKit (com.github.ybq, not served on Maven Central): the loading spinner
// view that layouts name. It is the platform's indeterminate ProgressBar, as the library's view is
// a ProgressBar too; the library's animated drawables are not rebuilt.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyle);
        setIndeterminate(true);
    }
}
