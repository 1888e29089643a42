package com.billing.core.db;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A product's details as the billing service gave them (originalJson), with whether it can be
 * bought now (false for a subscription that is held or a consumable being consumed).
 */
@Entity(tableName = "AugmentedSkuDetails")
public class AugmentedSkuDetails {

    public boolean canPurchase;
    @PrimaryKey
    @NonNull
    public String sku;
    /** "subs" or "inapp". */
    public String type;
    /** ISO 8601 period of a subscription, e.g. P1M; empty for other products. */
    public String subscriptionPeriod;
    public String originalJson;

    public AugmentedSkuDetails(boolean canPurchase, @NonNull String sku, String type,
            String subscriptionPeriod, String originalJson) {
        this.canPurchase = canPurchase;
        this.sku = sku;
        this.type = type;
        this.subscriptionPeriod = subscriptionPeriod;
        this.originalJson = originalJson;
    }
}
