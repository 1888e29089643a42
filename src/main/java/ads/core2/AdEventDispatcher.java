/*
 * Static entry points through which ad callbacks report impressions, opens, clicks and closes, one
 * method per event.
 */
package ads.core2;

public final class AdEventDispatcher {

    public static void logImpression(AdEventListener2 listener) {

    }

    public static void logOpen(AdEventListener2 listener) {

    }

    public static void logClick(AdEventListener2 listener) {

    }

    public static void logClose(AdEventListener2 listener) {

    }


}
