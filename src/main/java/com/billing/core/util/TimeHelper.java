/*
 * Gives the wall-clock time in milliseconds through one shared instance, created when the class
 * loads.
 */
package com.billing.core.util;

public final class TimeHelper {

    private static final TimeHelper instance = new TimeHelper();

    public static TimeHelper getInstance() {
        return instance;
    }

    /** The current time in milliseconds. */
    public long getTime() {
        return System.currentTimeMillis();
    }
}
