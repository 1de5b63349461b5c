// Stand-in for com.android.billingclient.api.BillingClientStateListener (Google Play Billing Library): told when the stand-in client has connected.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingServiceDisconnected();

    void onBillingSetupFinished(BillingResult billingResult);
}
