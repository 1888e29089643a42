/*
 * Judges staleness from the shared static sLastLoadTime rather than from any one request, measured
 * against the controller's timeout.
 */
package ads.core2;

public abstract class AdManagerBase<
        Cache,
        LoadItem extends AdData,
        LoadCallback extends AdSource<Cache>,
        ShowCallback extends AdEventListener<Cache>,
        ShowRequest extends AdRequest2, Config extends AdConfigBase>
        extends AdFlags<Cache, LoadItem, LoadCallback, ShowCallback, ShowRequest, Config> {

    /***
     * 是否过期
     * @return  请求是否过期
     */
    public boolean isStale() {
        long timeout = getController().getTimeout();
        return isOlderThan(timeout);
    }


    /**
     * The comparison is strict. With sLastLoadTime 1000 and now 6000, an expired of 5000 gives
     * false.
     */
    public boolean isOlderThan(long expired) {
        long exp = System.currentTimeMillis() - sLastLoadTime;
        return exp > expired;
    }
}
