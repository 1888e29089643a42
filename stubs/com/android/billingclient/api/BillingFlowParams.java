// Stand-in for the Play Billing library (not served): the product (and the subscription it replaces)
// handed to launchBillingFlow.
package com.android.billingclient.api;

public final class BillingFlowParams {

    SkuDetails skuDetails;
    String oldSku;
    String oldPurchaseToken;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        private final BillingFlowParams params = new BillingFlowParams();

        public Builder setSkuDetails(SkuDetails skuDetails) {
            params.skuDetails = skuDetails;
            return this;
        }

        public Builder setOldSku(String oldSku, String purchaseToken) {
            params.oldSku = oldSku;
            params.oldPurchaseToken = purchaseToken;
            return this;
        }

        public BillingFlowParams build() {
            return params;
        }
    }
}
