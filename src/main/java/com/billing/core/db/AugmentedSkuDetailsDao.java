package com.billing.core.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.android.billingclient.api.SkuDetails;

@Dao
public abstract class AugmentedSkuDetailsDao {

    @Query("SELECT * FROM AugmentedSkuDetails WHERE sku = :sku")
    public abstract AugmentedSkuDetails getById(String sku);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(AugmentedSkuDetails augmentedSkuDetails);

    /**
     * Stores the details of a product. Whether it can be bought is kept from its row (true for a
     * new product).
     */
    @Transaction
    public AugmentedSkuDetails insert(SkuDetails skuDetails) {
        AugmentedSkuDetails stored = getById(skuDetails.getSku());
        AugmentedSkuDetails details = new AugmentedSkuDetails(stored == null || stored.canPurchase,
                skuDetails.getSku(), skuDetails.getType(), skuDetails.getSubscriptionPeriod(),
                skuDetails.getOriginalJson());
        insert(details);
        return details;
    }

    /**
     * Sets whether a product can be bought, adding a row without details for a product not
     * stored yet, and returns its row.
     */
    @Transaction
    public AugmentedSkuDetails update(String sku, boolean canPurchase) {
        AugmentedSkuDetails details = getById(sku);
        if (details == null) {
            details = new AugmentedSkuDetails(canPurchase, sku, null, null, null);
        } else {
            details.canPurchase = canPurchase;
        }
        insert(details);
        return details;
    }
}
