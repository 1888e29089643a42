package com.billing.pay.db;

import com.android.billingclient.api.Purchase;

/** The verified purchases not yet consumed or acknowledged, kept by purchase token. */
public interface PurchaseDao {

    void insert(Purchase... purchases);

    void delete(Purchase purchase);
}
