package com.app.sdk.common.util;

import android.view.View;
import android.view.Window;

public class WindowAttachListener implements View.OnAttachStateChangeListener {
    public final Window window;

    public WindowAttachListener(Window window) {
        this.window = window;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        v.removeOnAttachStateChangeListener(this);
        ActivityHelper.onViewAttached(window, v);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {

    }
}
