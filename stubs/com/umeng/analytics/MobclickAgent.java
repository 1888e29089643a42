// Stand-in for the Umeng analytics SDK (not served): events are kept in memory, in the order they
// were logged, as "id" or "id:label" entries that loggedEvents() returns. Nothing is sent anywhere.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MobclickAgent {

    public enum PageMode {
        AUTO
    }

    private static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<String>());
    private static volatile PageMode pageMode;

    public static void onEvent(Context context, String eventId) {
        EVENTS.add(eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        EVENTS.add(eventId + ":" + label);
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static PageMode getPageCollectionMode() {
        return pageMode;
    }

    /**
     * The live list of logged events; a test may read or clear it.
     */
    public static List<String> loggedEvents() {
        return EVENTS;
    }
}
