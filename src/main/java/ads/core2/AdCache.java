package ads.core2;

import java.util.ArrayList;

/**
 * The cache configs on ads
 * @param <T> the ad cache item
 */
public abstract class AdCache<T extends AdRequestItem> extends AdController {
    /**
     * The queue of the items
     */
    public final ArrayList<T> items = new ArrayList<>();

}
