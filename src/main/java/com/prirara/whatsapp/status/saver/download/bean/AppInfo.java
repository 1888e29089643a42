/*
 * Holds an app's name, package and icon, fixed at construction, plus a selection flag that the
 * user's choice sets and clears.
 */
package com.prirara.whatsapp.status.saver.download.bean;

import android.graphics.drawable.Drawable;

/**
 * An installed app shown in the dual-app survey, and whether the user chose it.
 */
public class AppInfo {
    private final String appName;
    private final String packageName;
    private final Drawable appIcon;
    /**
     * Never set by the constructor, so every AppInfo starts unselected.
     */
    private boolean selected;

    public AppInfo(String appName, String packageName, Drawable appIcon) {
        this.appName = appName;
        this.packageName = packageName;
        this.appIcon = appIcon;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
