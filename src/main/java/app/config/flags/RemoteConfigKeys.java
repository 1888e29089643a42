/*
 * Creates six shared AdLoadState holders once, when the class loads. The references are final, so
 * every caller sees the same six objects.
 */
package app.config.flags;

import ads.core.AdLoadState;

public class RemoteConfigKeys {
    public static final AdLoadState configKeyFifth;
    /**
     * InterAdHelper reads this key's state to log why an entry ad was not ready: 0 for still
     * loading, 2 for a load failure.
     */
    public static final AdLoadState configKeyFirst;
    public static final AdLoadState configKeyFourth;
    public static final AdLoadState configKeySecond;
    public static final AdLoadState configKeySixth;
    public static final AdLoadState configKeyThird;

    static {
        configKeyFirst = new AdLoadState("");
        configKeySecond = new AdLoadState("");
        configKeyThird = new AdLoadState("");
        configKeyFourth = new AdLoadState("");
        configKeyFifth = new AdLoadState("");
        configKeySixth = new AdLoadState("");
    }
}
