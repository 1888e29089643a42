/*
 * Load listener extended with callbacks for click, close, impression and open events.
 */
package ads.core2;

public interface AdEventListener2<A> extends AdLoadListener2<A> {
    void onAdClicked();

    void onAdClosed();

    void onAdImpression();

    void onAdOpened();
}
