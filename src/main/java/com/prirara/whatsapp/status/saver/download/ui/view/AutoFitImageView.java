/*
 * Image view that can scale its measured size by factors derived from the display size compared
 * with a 360 by 640 dp baseline. The constructor reads the fit flags, the fit mode and the ratio
 * bounds from XML attributes. On every pass, onMeasure recomputes widthScale and heightScale,
 * bounds them with clamp, then picks one of three sizing rules. Modes 1 and 2 need both dimensions
 * exact and keep the given aspect ratio; otherwise an axis is scaled only when it is exact and its
 * flag is set.
 */
package com.prirara.whatsapp.status.saver.download.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;

public class AutoFitImageView extends AppCompatImageView {
    /**
     * Public scale factors that every onMeasure call overwrites, so a reader sees the values from
     * the most recent pass.
     */
    public float widthScale;
    public float heightScale;
    public boolean fitWidth;
    public boolean fitHeight;
    public int fitMode;
    /**
     * Bounds used by clamp; a value of 0 or less leaves that side unbounded, which is also the
     * default when the attribute is absent.
     */
    public float minRatio;
    public float maxRatio;

    public AutoFitImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoFitImageView);
        fitWidth = a.getBoolean(4, false);
        fitHeight = a.getBoolean(3, false);
        fitMode = a.getInt(2, 0);
        minRatio = a.getFloat(0, 0);
        maxRatio = a.getFloat(1, 0);

        a.recycle();
    }

    /**
     * Bounds a scale factor. With minRatio 0.9 and maxRatio 1.2, 1.5 becomes 1.2 and 0.8 becomes
     * 0.9. The minimum is applied first, so if minRatio exceeds maxRatio the result is always
     * maxRatio.
     */
    public final float clamp(float value) {
        if (minRatio > 0) {
            value = Math.max(value, minRatio);
        }
        if (maxRatio > 0) {
            value = Math.min(value, maxRatio);
        }
        return value;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Point size = DateHelper.getDisplaySize(getContext());
        int width = size.x;
        int height = size.y;
        // The shorter side is compared with 360 dp and the longer with 640 dp, so the factors do
        // not swap when the device rotates.
        widthScale = clamp(DateHelper.pxToDp(getContext(), Math.min(width, height)) / 360f);
        heightScale = clamp(DateHelper.pxToDp(getContext(), Math.max(width, height)) / 640f);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int newW;
        int newH;
        // Example: an exact 300 by 200 spec with widthScale 1.2 gives newW (int)(360 + 0.5) = 360
        // and newH (int)(360 * 200/300 + 0.5) = 240, which keeps 3:2. The + 0.5 rounds to nearest
        // before the cast truncates.
        if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY && fitMode == 1) {
            newW = (int) (widthSize * widthScale + 0.5f);
            newH = (int) (newW * (heightSize / 1f / widthSize) + 0.5f);
        } else if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY && fitMode == 2) {
            newH = (int) (heightSize * heightScale + 0.5f);
            newW = (int) (newH * (widthSize / 1f / heightSize) + 0.5f);
        } else {
            if (widthMode == MeasureSpec.EXACTLY && fitWidth) {
                newW = (int) (widthSize * widthScale + 0.5f);
            } else {
                // An axis that is not exact, or whose flag is off, falls back to the standard View
                // sizing from the suggested minimum and the spec.
                newW = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
            }
            if (heightMode == MeasureSpec.EXACTLY && fitHeight) {
                newH = (int) (heightSize * heightScale + 0.5f);
            } else {
                newH = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
            }
        }
        setMeasuredDimension(newW, newH);
    }
}
