/*
 * FrameLayout that measures its height under its width's constraint, so an exactly sized width
 * yields a square.
 */
package com.prirara.whatsapp.status.saver.download.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SquareFrameLayout
        extends FrameLayout {

    public SquareFrameLayout(
            @NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // Passing widthSpec twice discards heightSpec entirely.
        super.onMeasure(widthSpec, widthSpec);
    }
}
