/*
 * Spacer view whose height equals the system status bar height and whose width is the size its
 * parent offers.
 */
package com.prirara.whatsapp.status.saver.download.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class StatusBarView extends View {
    public StatusBarView(Context context, @Nullable AttributeSet attrs) {
        super(context,attrs);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getSize ignores the spec mode, so even wrap_content takes the full offered width.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        Context context = getContext();
        // Looked up by name in the android package; if it is not found the id is 0, and the
        // dimension lookup throws Resources.NotFoundException.
        int resourceId =
                context.getResources().getIdentifier(
                        "status_bar_height", "dimen",
                        "android");
        int height =
                context.getResources().getDimensionPixelOffset(resourceId);
        setMeasuredDimension(width,height);
    }
}
