package com.billing.core;

import java.util.List;

/**
 * The products that BillingPayManager sells, by kind, and the public key (Base64, X.509) that the
 * signature of each purchase is verified against.
 */
public interface SkuProvider {

    List<String> provideInappConsumableSkuList();

    List<String> provideInappNonConsumableSkuList();

    List<String> provideSubsSkuList();

    String providePrimaryKey();
}
