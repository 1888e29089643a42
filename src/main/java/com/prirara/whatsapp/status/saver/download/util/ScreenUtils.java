package com.prirara.whatsapp.status.saver.download.util;

import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

/**
 * Tells whether the navigation bar shows, from the window insets the decor view receives.
 */
public final class ScreenUtils {

    public interface OnNavigationStateListener {
        /** shown: the bottom inset is at least the navigation bar's height; height: that inset. */
        void onNavigationState(boolean shown, int height);
    }

    /** Set on a window's decor view; reports each new set of insets to the listener. */
    public static final class NavigationInsetsListener implements View.OnApplyWindowInsetsListener {
        public final Window window;
        public final int navigationHeight;
        public final OnNavigationStateListener listener;

        public NavigationInsetsListener(Window window, int navigationHeight, OnNavigationStateListener listener) {
            this.window = window;
            this.navigationHeight = navigationHeight;
            this.listener = listener;
        }

        @Override
        public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
            int bottom = insets.getSystemWindowInsetBottom();
            if (listener != null) {
                listener.onNavigationState(navigationHeight > 0 && bottom >= navigationHeight, bottom);
            }
            return view.onApplyWindowInsets(insets);
        }
    }
}
