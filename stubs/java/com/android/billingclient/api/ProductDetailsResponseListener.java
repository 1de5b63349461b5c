// Stand-in for com.android.billingclient.api.ProductDetailsResponseListener (Google Play Billing Library): receives queried product details.
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
