/*
 * Static helpers that each send one labelled analytics event, for reposts, image viewing and
 * denied storage permission.
 */
package app.ads.helper;

import com.app.sdk.common.analytics.AnalyticsHelper;

public class AnalyticsEvents {
    public static void logShareRepost(int i) {
        // Only 0 maps to "recent"; every other value, including negatives, is reported as "saved".
        AnalyticsHelper.logEventWithLabel("share_repost_status", i == 0 ? "recent" : "saved");
    }

    public static void logShowImage() {
        AnalyticsHelper.logEventWithLabel("show_media_file", "image");
    }

    public static void logStoragePermissionDenied() {
        AnalyticsHelper.logEventWithLabel("storage_permission", "deny");
    }
}
