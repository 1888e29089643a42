package lib.billing.core.listener;

import com.android.billingclient.api.Purchase;

/** Told when billing starts handling the purchase of a launched flow and how it ended. */
public interface PurchaseListener {

    void onPurchasesUpdatedStart();

    void onPurchasesUpdatedEnd(boolean success, Purchase purchase);
}
