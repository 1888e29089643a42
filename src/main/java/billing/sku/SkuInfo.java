package billing.sku;

import com.billing.pay.db.PriceDetails;

import java.util.List;
import java.util.Map;

/**
 * A plan that can be bought: its product id and its prices, by the key that launchPurchase takes
 * with the product id.
 */
public class SkuInfo {

    public final String sku;
    public final Map<String, List<PriceDetails>> priceMap;

    public SkuInfo(String sku, Map<String, List<PriceDetails>> priceMap) {
        this.sku = sku;
        this.priceMap = priceMap;
    }
}
