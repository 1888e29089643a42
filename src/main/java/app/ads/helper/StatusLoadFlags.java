package app.ads.helper;

/**
 * Whether the Recent tab has yet to list statuses for the first time: read from the pref
 * PRE_FIRST_LOAD_STATUS_SUC at start-up, cleared (and stored) by the first non-empty listing.
 */
public class StatusLoadFlags {
    public static boolean firstLoadSucceeded = true;
}
