package ads.core2;

public interface AdLoadListener2<A> {
    /**
     * Callback when ad load successfully
     */
    void onAdLoaded(ValueHolder<A> value);

    /**
     * Callback when ad load failed
     * @param error
     */
    void onAdFailedToLoad(AdErrorInfo error);
}
