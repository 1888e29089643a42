/*
 * Describes one tool entry: icon, name and description resource ids, a new-function reminder flag,
 * an unread count and an ad flag. The five-argument constructor delegates to the six-argument one
 * with NO_UNREAD_COUNT. Every field except isAd can be changed later through a setter.
 */
package com.prirara.whatsapp.status.saver.download.bean;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

public class ToolBean {

    /**
     * Sentinel stored as the unread count whenever the five-argument constructor is used.
     */
    public static final int NO_UNREAD_COUNT = -1;

    private int toolIcon;
    private int toolName;
    private int toolDescribe;
    private boolean showNewFunctionReminder;
    private int unreadCount;

    /**
     * Has no setter, so it stays as set at construction.
     */
    private boolean isAd;

    public ToolBean(@DrawableRes int toolIcon, @StringRes int toolName, @StringRes int toolDescribe, boolean showNewFunctionReminder, boolean isAd) {
        // For example, ToolBean(icon, name, desc, true, false) stores an unreadCount of -1 and
        // isAd false.
        this(toolIcon, toolName, toolDescribe,showNewFunctionReminder, NO_UNREAD_COUNT, isAd);
    }

    public ToolBean(@DrawableRes int toolIcon, @StringRes int toolName, @StringRes int toolDescribe, boolean showNewFunctionReminder, int unreadCount, boolean isAd) {
        this.toolIcon = toolIcon;
        this.toolName = toolName;
        this.toolDescribe = toolDescribe;
        this.showNewFunctionReminder = showNewFunctionReminder;
        this.unreadCount = unreadCount;
        this.isAd = isAd;
    }

    public int getToolDescribe() {
        return toolDescribe;
    }

    public int getToolIcon() {
        return toolIcon;
    }

    public int getToolName() {
        return toolName;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public boolean isAd() {
        return isAd;
    }

    public boolean isShowNewFunctionReminder() {
        return showNewFunctionReminder;
    }

    public void setShowNewFunctionReminder(boolean showNewFunctionReminder) {
        this.showNewFunctionReminder = showNewFunctionReminder;
    }

    public void setToolDescribe(@StringRes int toolDescribe) {
        this.toolDescribe = toolDescribe;
    }

    public void setToolIcon(@DrawableRes int toolIcon) {
        this.toolIcon = toolIcon;
    }

    public void setToolName(@StringRes int toolName) {
        this.toolName = toolName;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    @NonNull
    @Override
    public String toString() {
        // Only the three resource ids appear; the flags and the count are omitted.
        return "ToolBean{" +
                "toolIcon=" + toolIcon +
                ", toolName=" + toolName +
                ", toolDescribe=" + toolDescribe +
                '}';
    }
}
