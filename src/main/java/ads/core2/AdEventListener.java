package ads.core2;

public interface AdEventListener<A> {
    /**
     * Click listener
     */
    void onAdClicked();

    /**
     * Close listener
     */
    void onAdClosed();

    /**
     * Impression listener
     */
    void onAdImpression();

    /**
     * Called before show if the ad is loaded.
     * @param value the value contain ad instance or null
     */
    void beforeShowIfLoaded(ValueHolder value);

    /**
     * Callback when ad show failed
     * @param error error code and error message
     */
    void onAdFailedToShow(AdErrorInfo error);

    /**
     * Callback when ad show successfully
     */
    void onAdShowed();

    /**
     * The next action after the ad is closed or failed
     */
    public void nextActionAfterClosedOrFailed(boolean ok);
}
