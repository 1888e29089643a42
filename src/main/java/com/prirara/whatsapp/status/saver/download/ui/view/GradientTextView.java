/*
 * AppCompat text view subclass that only a subclass can create, since its sole constructor is
 * protected and takes no arguments; it overrides the layout-params, measure, layout and draw steps
 * of the view lifecycle.
 */
package com.prirara.whatsapp.status.saver.download.ui.view;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

public class GradientTextView extends AppCompatTextView {

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        throw null;
    }

    protected GradientTextView() {
        super(null);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        throw null;
    }

    /**
     * DrawAllocation is suppressed to silence the lint warning about allocating objects during
     * layout.
     */
    @SuppressLint("DrawAllocation")
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        throw null;
    }

    @Override
    public void onDraw(Canvas canvas) {
        throw null;
    }
}
