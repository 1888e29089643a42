package app.state;

import app.ads.helper.PrefConfigCache;

/**
 * Hands the main screen's app config to the add-apps screen, which changes it in place.
 */
public class AddAppsState {
    public static PrefConfigCache config;
}
