package ads.core2;

public abstract class AdController {
    /**
     * Whether ads are kept per request rather than per key
     */
    public boolean enabled = true;


    /**
     * Age after which a loaded request counts as expired
     */
    public abstract long getTimeout();

}
