// Stand-in for the Play Billing library (not served). The billing service is not rebuilt: it answers
// unpaid. Connecting always succeeds, product details come back for the SKUs asked (from the table a
// test may fill with putTestSkuDetails, else plain defaults), nothing is owned, and a launched flow
// ends with USER_CANCELED and no purchase. Only a test's own addTestPurchase makes a purchase: it is
// then owned (returned by queryPurchases, of either type) and, unless consumed first, delivered with
// OK to the PurchasesUpdatedListener at the end of the next launched flow. Consuming removes it.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {

    public @interface BillingResponseCode {
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface FeatureType {
        String SUBSCRIPTIONS = "subscriptions";
    }

    private static final int DISCONNECTED = 0;
    private static final int CONNECTED = 2;
    private static final int CLOSED = 3;

    // What the billing service holds, shared by all clients like the one service of a device.
    private static final Object LOCK = new Object();
    private static final List<Purchase> ownedPurchases = new ArrayList<>();
    private static final List<Purchase> nextFlowPurchases = new ArrayList<>();
    private static final Map<String, SkuDetails> testSkuDetails = new HashMap<>();

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private volatile int state = DISCONNECTED;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {

        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    /**
     * Test hook: the one way to make a purchase. It is owned until consumed and ends the next flow.
     */
    public static void addTestPurchase(String originalJson, String signature) throws JSONException {
        Purchase purchase = new Purchase(originalJson, signature);
        synchronized (LOCK) {
            ownedPurchases.add(purchase);
            nextFlowPurchases.add(purchase);
        }
    }

    /**
     * Test hook: the details (price, subscriptionPeriod...) answered for the JSON's productId.
     */
    public static void putTestSkuDetails(String originalJson) throws JSONException {
        SkuDetails skuDetails = new SkuDetails(originalJson);
        synchronized (LOCK) {
            testSkuDetails.put(skuDetails.getSku(), skuDetails);
        }
    }

    /**
     * Test hook: forgets all test purchases and details.
     */
    public static void clearTestData() {
        synchronized (LOCK) {
            ownedPurchases.clear();
            nextFlowPurchases.clear();
            testSkuDetails.clear();
        }
    }

    public boolean isReady() {
        return state == CONNECTED;
    }

    public void startConnection(BillingClientStateListener listener) {
        int responseCode;
        synchronized (this) {
            if (state == CLOSED) {
                responseCode = BillingResponseCode.SERVICE_DISCONNECTED;
            } else {
                state = CONNECTED;
                responseCode = BillingResponseCode.OK;
            }
        }
        listener.onBillingSetupFinished(new BillingResult(responseCode));
    }

    public void endConnection() {
        state = CLOSED;
    }

    public BillingResult isFeatureSupported(String feature) {
        if (!isReady()) {
            return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED);
        }
        return new BillingResult(FeatureType.SUBSCRIPTIONS.equals(feature)
                ? BillingResponseCode.OK : BillingResponseCode.FEATURE_NOT_SUPPORTED);
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        if (!isReady()) {
            listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED), null);
            return;
        }
        List<SkuDetails> skuDetailsList = new ArrayList<>();
        try {
            for (String sku : params.skusList) {
                SkuDetails skuDetails;
                synchronized (LOCK) {
                    skuDetails = testSkuDetails.get(sku);
                }
                if (skuDetails == null) {
                    JSONObject json = new JSONObject()
                            .put("productId", sku)
                            .put("type", params.skuType)
                            .put("title", sku)
                            .put("description", sku)
                            .put("price", "$0.99")
                            .put("price_amount_micros", 990000L)
                            .put("price_currency_code", "USD");
                    if ("subs".equals(params.skuType)) {
                        json.put("subscriptionPeriod", "P1M");
                    }
                    skuDetails = new SkuDetails(json.toString());
                }
                skuDetailsList.add(skuDetails);
            }
        } catch (JSONException e) {
            listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.ERROR), null);
            return;
        }
        listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), skuDetailsList);
    }

    /**
     * Owned purchases, whatever the type asked; null when not connected.
     */
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!isReady()) {
            return new Purchase.PurchasesResult(null);
        }
        synchronized (LOCK) {
            return new Purchase.PurchasesResult(new ArrayList<>(ownedPurchases));
        }
    }

    /**
     * Shows no screen. The flow's end reaches the PurchasesUpdatedListener on the main thread after
     * this returns OK: the test purchases added since the last flow with OK, else USER_CANCELED.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isReady()) {
            return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED);
        }
        if (params.skuDetails == null) {
            return new BillingResult(BillingResponseCode.DEVELOPER_ERROR);
        }
        List<Purchase> purchases;
        synchronized (LOCK) {
            purchases = nextFlowPurchases.isEmpty() ? null : new ArrayList<>(nextFlowPurchases);
            nextFlowPurchases.clear();
        }
        BillingResult flowResult = new BillingResult(purchases != null
                ? BillingResponseCode.OK : BillingResponseCode.USER_CANCELED);
        if (purchasesUpdatedListener != null) {
            new Handler(Looper.getMainLooper()).post(
                    () -> purchasesUpdatedListener.onPurchasesUpdated(flowResult, purchases));
        }
        return new BillingResult(BillingResponseCode.OK);
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        int responseCode;
        if (!isReady()) {
            responseCode = BillingResponseCode.SERVICE_DISCONNECTED;
        } else {
            synchronized (LOCK) {
                Purchase owned = findOwned(params.purchaseToken);
                responseCode = owned != null ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
                ownedPurchases.remove(owned);
                nextFlowPurchases.remove(owned);
            }
        }
        listener.onConsumeResponse(new BillingResult(responseCode), params.purchaseToken);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        int responseCode;
        if (!isReady()) {
            responseCode = BillingResponseCode.SERVICE_DISCONNECTED;
        } else if (TextUtils.isEmpty(params.purchaseToken)) {
            responseCode = BillingResponseCode.DEVELOPER_ERROR;
        } else {
            synchronized (LOCK) {
                responseCode = findOwned(params.purchaseToken) != null
                        ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
            }
        }
        listener.onAcknowledgePurchaseResponse(new BillingResult(responseCode));
    }

    private static Purchase findOwned(String purchaseToken) {
        for (Purchase purchase : ownedPurchases) {
            if (purchase.getPurchaseToken().equals(purchaseToken)) {
                return purchase;
            }
        }
        return null;
    }
}
