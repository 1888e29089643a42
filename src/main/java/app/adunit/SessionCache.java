/*
 * Lazily created holder of the context, max and previous level and app version, which ConnectTask
 * reads and updates to decide when to send max_level.
 */
package app.adunit;

import android.content.Context;

public class SessionCache {
    public static SessionCache instance;
    public Context context;
    public int maxLevel = 0;
    public int previousLevel = 0;
    public String appVersion = null;
    public SessionCacheListener listener = null;

    /**
     * Not synchronized; the first caller creates the instance and later calls return it.
     */
    public static SessionCache getInstance() {
        return SessionCache.instance == null ? SessionCache.instance = new SessionCache() : SessionCache.instance;
    }

}
