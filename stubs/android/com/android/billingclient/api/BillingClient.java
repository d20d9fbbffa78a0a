package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Google Play Billing's BillingClient (the library is not served here), with only the
 * members the app calls. There is no Play Store on this machine: a purchase flow answers
 * BILLING_UNAVAILABLE and nothing is owned, unless a test grants a subscription with
 * {@link #grantSubscriptionForTest(String)}. Callbacks arrive on the main thread, as with Play.
 */
public class BillingClient {

    private static final Map<String, Purchase> OWNED = new LinkedHashMap<>();

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** Test hook: the store now holds a purchased, unacknowledged subscription to this product. */
    public static void grantSubscriptionForTest(String productId) {
        OWNED.put(productId, new Purchase("{\"orderId\":\"GPA." + productId + "\",\"productId\":\"" + productId
                + "\",\"purchaseTime\":" + System.currentTimeMillis() + ",\"purchaseState\":0,\"purchaseToken\":\"token-"
                + productId + "\",\"autoRenewing\":true,\"acknowledged\":false}", ""));
    }

    /** Test hook: forgets every granted subscription. */
    public static void resetForTest() {
        OWNED.clear();
    }

    public static Builder newBuilder(Context context) {
        // Ignores the context, which Play Billing's builder keeps so the client can bind to the
        // Play Store service.
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Ready is set at once and setup always answers OK. Play Billing becomes ready only after
        // its service connects, and its setup can answer with an error.
        ready = true;
        post(() -> stateListener.onBillingSetupFinished(BillingResult.of(BillingResponseCode.OK, "")));
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            // Details are made for every requested id, whereas Play Billing returns only the
            // products it knows.
            details.add(new ProductDetails(product.productId));
        }
        post(() -> responseListener.onProductDetailsResponse(BillingResult.of(BillingResponseCode.OK, ""), details));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        String productId = params.productDetailsParamsList.get(0).productDetails.getProductId();
        Purchase owned = OWNED.get(productId);
        BillingResult result = owned != null
                ? BillingResult.of(BillingResponseCode.ITEM_ALREADY_OWNED, "Item already owned")
                : BillingResult.of(BillingResponseCode.BILLING_UNAVAILABLE, "Google Play billing is not available");
        List<Purchase> purchases = owned != null ? List.of(owned) : null;
        post(() -> listener.onPurchasesUpdated(result, purchases));
        return result;
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> purchases = new ArrayList<>(OWNED.values());
        post(() -> responseListener.onQueryPurchasesResponse(BillingResult.of(BillingResponseCode.OK, ""), purchases));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        for (Purchase purchase : OWNED.values()) {
            if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                purchase.acknowledged = true;
                code = BillingResponseCode.OK;
            }
        }
        BillingResult result = BillingResult.of(code, "");
        post(() -> responseListener.onAcknowledgePurchaseResponse(result));
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Builds a client. */
    public static final class Builder {

        private PurchasesUpdatedListener listener;

        /**
         * Does nothing, and build checks nothing. Play Billing's build throws
         * IllegalArgumentException when no listener was set or pending purchases were not enabled.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    /** Play Billing's response codes. */
    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
        int NETWORK_ERROR = 12;
    }

    /** Play Billing's product types. */
    public @interface ProductType {
        String SUBS = "subs";
    }
}
