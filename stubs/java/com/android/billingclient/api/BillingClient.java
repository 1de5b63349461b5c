// Stand-in for com.android.billingclient.api.BillingClient (Google Play Billing Library): no store is
// reached. It connects at once, returns details for every product id asked about, owns no purchases,
// has an empty purchase history, and answers every purchase flow as USER_CANCELED (not paid).
// Only a test may change that, through setTestPurchasesPaid(true); nothing in the app calls it. While
// paid, each reported purchase is kept: owned (queryPurchasesAsync) until consumed, and in the history.
// Listeners are called on the main thread, as the real client does.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class BillingClient {
    private static volatile boolean testPurchasesPaid;
    private static final List<JSONObject> owned = new CopyOnWriteArrayList<>();
    private static final List<JSONObject> history = new CopyOnWriteArrayList<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    /**
     * Test hook, not part of the real library and never called by the app: while true, a purchase
     * flow reports its products as bought (PURCHASED, not yet acknowledged, quantity 1). Setting it
     * false forgets the purchases kept.
     */
    public static void setTestPurchasesPaid(boolean paid) {
        testPurchasesPaid = paid;
        if (!paid) {
            owned.clear();
            history.clear();
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    private static BillingResult result(int responseCode) {
        return BillingResult.newBuilder().setResponseCode(responseCode).build();
    }

    public void startConnection(BillingClientStateListener listener) {
        main.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            details.add(new ProductDetails(product.productId));
        }
        main.post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK), details));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!testPurchasesPaid) {
            main.post(() -> purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null));
            return result(BillingResponseCode.OK);
        }
        List<Purchase> purchases = new ArrayList<>();
        try {
            for (BillingFlowParams.ProductDetailsParams p : params.productDetailsParamsList) {
                JSONObject json = new JSONObject()
                        .put("productId", p.productDetails.getProductId())
                        .put("purchaseToken", UUID.randomUUID().toString())
                        .put("purchaseState", 0)
                        .put("quantity", 1)
                        .put("acknowledged", false);
                purchases.add(new Purchase(json.toString(), ""));
                owned.add(json);
                history.add(json);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        main.post(() -> purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.OK), purchases));
        return result(BillingResponseCode.OK);
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        owned.removeIf(json -> json.optString("purchaseToken").equals(params.getPurchaseToken()));
        main.post(() -> listener.onConsumeResponse(result(BillingResponseCode.OK), params.getPurchaseToken()));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        for (JSONObject json : owned) {
            if (json.optString("purchaseToken").equals(params.getPurchaseToken())) {
                try {
                    json.put("acknowledged", true);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        main.post(() -> listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK)));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> purchases = kept(owned, Purchase::new);
        main.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), purchases));
    }

    public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener listener) {
        List<PurchaseHistoryRecord> records = kept(history, PurchaseHistoryRecord::new);
        main.post(() -> listener.onPurchaseHistoryResponse(result(BillingResponseCode.OK), records));
    }

    private interface Reader<T> {
        T read(String json, String signature) throws JSONException;
    }

    private static <T> List<T> kept(List<JSONObject> purchases, Reader<T> reader) {
        List<T> list = new ArrayList<>();
        try {
            for (JSONObject json : purchases) list.add(reader.read(json.toString(), ""));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
    }

    public @interface ProductType {
        String INAPP = "inapp";
    }
}
