/*
 * Holds the two subscription product ids and a per-instance map for caching their details.
 */
package app.ads.helper;

import android.util.ArrayMap;

import billing.sku.SkuInfo;

import java.util.Arrays;
import java.util.List;

public class SubscriptionSkus {
    public final ArrayMap<String, SkuInfo> skuDetailsCache = new ArrayMap<>();
    /**
     * Built with Arrays.asList, so the list has a fixed size: adding or removing ids throws.
     */
    public final List<String> skuIds = Arrays.asList("monthly_premium_new", "yearly_premium_new");

    public SubscriptionSkus() {
    }
}
