package com.app.sdk.common.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Styles the status and navigation bars of the app's screens.
 */
public final class ActivityHelper {

    /** Transparent bars, with the screen drawn behind them. */
    public static void applySystemBars(Activity activity) {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }

    /** A white status bar with dark icons, for the plain screens. */
    public static void setupActivity(Activity activity) {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.WHITE);
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Once the window's view is attached, its bars are made transparent. */
    public static void onViewAttached(Window window, View view) {
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        view.requestApplyInsets();
    }

    /** A plain screen (the survey): the same bars as setupActivity. */
    public static void init(Activity activity) {
        setupActivity(activity);
    }

    /** A full-screen viewer: transparent bars, with the content laid out behind them. */
    public static void prepare(Activity activity) {
        applySystemBars(activity);
        apply(activity);
    }

    /** Keeps the content behind a transparent status bar, whatever other system-UI flags are set. */
    public static void apply(Activity activity) {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /** Bar colours and system-UI flags of the windows a media details page covers. */
    private static final Map<Window, int[]> coveredBars = new WeakHashMap<>();

    /** The media details page covers the screen: dark bars with light icons until it closes. */
    public static void onDetailsShow(Activity activity) {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (!coveredBars.containsKey(window)) {
            coveredBars.put(window, new int[]{window.getStatusBarColor(), window.getNavigationBarColor(), flags});
        }
        window.setStatusBarColor(Color.BLACK);
        window.setNavigationBarColor(Color.BLACK);
        decorView.setSystemUiVisibility(flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** The details page has closed: the screen gets back the bars it had before. */
    public static void onDetailsDismiss(Activity activity) {
        Window window = activity.getWindow();
        int[] saved = coveredBars.remove(window);
        if (saved != null) {
            window.setStatusBarColor(saved[0]);
            window.setNavigationBarColor(saved[1]);
            window.getDecorView().setSystemUiVisibility(saved[2]);
        }
    }

    /** The chat screen's name for onDetailsShow. */
    public static void registerActivity(Activity activity) {
        onDetailsShow(activity);
    }

    /** The chat screen's name for onDetailsDismiss. */
    public static void unregisterActivity(Activity activity) {
        onDetailsDismiss(activity);
    }
}
