/*
 * Marks activities whose showAd is called once ad startup has been handled.
 */
package ads.core;

public interface AdScreen {

    void showAd();
}
