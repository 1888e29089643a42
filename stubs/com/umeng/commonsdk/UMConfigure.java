// Stand-in for the Umeng common SDK (not served): init only records that it ran. Nothing is sent
// anywhere.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    private static volatile boolean initialized;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
