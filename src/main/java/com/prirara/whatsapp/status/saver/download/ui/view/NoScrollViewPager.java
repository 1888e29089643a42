/*
 * ViewPager whose touch paging can be switched off through setScrolled; paging starts enabled.
 */
package com.prirara.whatsapp.status.saver.download.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {
    public boolean scrolled = true;

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When disabled, returns false so the pager neither intercepts nor handles the gesture,
        // and touches stay with the children.
        if (!this.scrolled) {
            return false;
        }
        try {
            return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When disabled, the base handler is never called, so no drag or page change starts.
        if (!this.scrolled || !super.onTouchEvent(event)) {
            return false;
        }
        return true;
    }

    public void setScrolled(boolean scrolled) {
        this.scrolled = scrolled;
    }
}
