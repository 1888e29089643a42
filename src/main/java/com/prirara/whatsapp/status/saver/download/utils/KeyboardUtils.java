package com.prirara.whatsapp.status.saver.download.utils;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.Window;

/**
 * Soft keyboard measure: the keyboard is the part of the decor view that the visible window frame
 * leaves out at the bottom.
 */
public final class KeyboardUtils {

    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }

    private KeyboardUtils() {
    }

    /**
     * Height hidden at the bottom of the window's decor view, 0 when it is no more than the
     * navigation bar.
     */
    public static int getDecorViewInvisibleHeight(Window window) {
        View decorView = window.getDecorView();
        Rect outRect = new Rect();
        decorView.getWindowVisibleDisplayFrame(outRect);
        int delta = Math.max(0, decorView.getBottom() - outRect.bottom);
        return delta <= getNavBarHeight() ? 0 : delta;
    }

    private static int getNavBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id != 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
