package com.app.sdk.common.analytics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class AnalyticsHelper {

    public static Context appContext;
    public static boolean disabled;
    public static boolean debugMode;

    public static void sendEvent(Context context, String event) {
        if (disabled) {
            return;
        }
        MobclickAgent.onEvent(context, event);
    }

    public static void sendEventWithLabel(Context context, String event, String label) {
        if (disabled) {
            return;
        }
        MobclickAgent.onEvent(context, event, label);
    }

    public static void logEvent(String event) {
        if (appContext != null) {
            sendEvent(appContext, event);
        }
    }

    public static void logEventWithLabel(String event, String label) {
        if (appContext != null) {
            sendEventWithLabel(appContext, event, label);
        }
    }
}
