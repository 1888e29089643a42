/*
 * Frame layout that sizes itself with the same display-based scaling rules as the image view
 * variant, then measures its children inside the result. Here the screen size comes from
 * DateHelper.getScreenSize rather than getDisplaySize. onMeasure first sets its own measured size
 * from the chosen rule. It then passes the size minus padding to measureChildren as exact specs,
 * so child sizes depend on the scaled size of this layout.
 */
package com.prirara.whatsapp.status.saver.download.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;

public class AutoFitLayout extends FrameLayout {
    public float widthScale;
    public float heightScale;
    public boolean fitWidth;
    public boolean fitHeight;
    public int fitMode;
    public float minRatio;
    public float maxRatio;

    public AutoFitLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoFitLayout);
        fitWidth = a.getBoolean(4, false);
        fitHeight = a.getBoolean(3, false);
        fitMode = a.getInt(2, 0);
        minRatio = a.getFloat(0, 0);
        maxRatio = a.getFloat(1, 0);

        a.recycle();
    }

    /**
     * Same bounding as the image view: a bound of 0 or less is ignored, and the minimum is applied
     * before the maximum.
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
        Point size = DateHelper.getScreenSize(getContext());
        int width = size.x;
        int height = size.y;
        // Both factors are stored in public fields and replaced on every measure pass, even when
        // the chosen rule uses neither of them.
        widthScale = clamp(DateHelper.pxToDp(getContext(), Math.min(width, height)) / 360f);
        heightScale = clamp(DateHelper.pxToDp(getContext(), Math.max(width, height)) / 640f);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int newW;
        int newH;
        // Edge case: an exact width of 0 makes newW 0 and the ratio NaN or infinite. Their product
        // is NaN, and casting NaN gives 0, so the layout measures 0 by 0 without throwing.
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
                newW = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
            }
            if (heightMode == MeasureSpec.EXACTLY && fitHeight) {
                newH = (int) (heightSize * heightScale + 0.5f);
            } else {
                newH = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
            }
        }
        // The layout's own size has to be settled first, because the child specs below are built
        // from newW and newH.
        setMeasuredDimension(newW, newH);
        // Example: newW 360 with 16 px left and right padding gives a content width of 328.
        int contentWidth = newW - getPaddingLeft() - getPaddingRight();
        int contentHeight = newH - getPaddingBottom() - getPaddingTop();
        measureChildren(MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY));
    }
}
