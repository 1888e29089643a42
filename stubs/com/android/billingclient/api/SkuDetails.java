// Stand-in for the Play Billing library (not served): a product's details, read from its JSON.
// getType is called by BillingPayManager; getSku, getSubscriptionPeriod and getOriginalJson are for
// AugmentedSkuDetailsDao.insert(SkuDetails), whose rows BillingPayManager reads back.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {

    private final String originalJson;
    private final JSONObject parsedJson;

    public SkuDetails(String originalJson) throws JSONException {
        this.originalJson = originalJson;
        this.parsedJson = new JSONObject(originalJson);
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSku() {
        return parsedJson.optString("productId");
    }

    public String getType() {
        return parsedJson.optString("type");
    }

    public String getSubscriptionPeriod() {
        return parsedJson.optString("subscriptionPeriod");
    }
}
