// Stand-in for the Play Billing library (not served): told how BillingClient.startConnection ended.
package com.android.billingclient.api;

public interface BillingClientStateListener {

    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
