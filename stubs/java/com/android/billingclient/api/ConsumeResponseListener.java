// Stand-in for com.android.billingclient.api.ConsumeResponseListener (Google Play Billing Library): told the outcome of a consume.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
