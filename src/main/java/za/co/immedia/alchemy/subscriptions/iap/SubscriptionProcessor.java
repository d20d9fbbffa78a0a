/*
 * Manages Google Play subscriptions for the current tenant. It first fetches subscription metadata
 * from the backend, keeps the SKUs whose status is "active" in a static list, and then opens a
 * BillingClient connection. Once connected, callers can load the available products, launch a
 * purchase flow, or check owned subscriptions, and results reach the Listener, mostly through
 * ThreadUtil.runOnUiThread. Checking owned subscriptions also acknowledges unacknowledged
 * purchases; after an acknowledge succeeds, a receipt is posted to the backend. initialize must
 * run first, and the public query methods call it again when the client is missing or not ready.
 */
package za.co.immedia.alchemy.subscriptions.iap;

import android.app.Activity;

import com.google.common.collect.ImmutableList;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.List;

import lombok.RequiredArgsConstructor;
import za.co.immedia.alchemy.factory.GsonFactory;
import za.co.immedia.alchemy.remote.api.factory.SubscriptionsApiCallFactory;
import za.co.immedia.alchemy.remote.dto.SubscriptionReceiptDto;
import za.co.immedia.alchemy.remote.exception.ApiException;
import za.co.immedia.alchemy.remote.misc.ApiCallback;
import za.co.immedia.alchemy.remote.misc.NoResponseBodyApiCallback;
import za.co.immedia.alchemy.remote.model.SubscriptionMetadata;
import za.co.immedia.alchemy.subscriptions.iap.exceptions.NoSubscriptionsException;
import za.co.immedia.alchemy.subscriptions.iap.exceptions.SubscriptionProcessorException;
import za.co.immedia.alchemy.utils.FileLog;
import za.co.immedia.alchemy.utils.ThreadUtil;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.helperkit.helper.AppHelper;

/**
 * Lombok builds a constructor that takes the final instance fields in declaration order, activity
 * then listener; billingClient and initialized start as null and false.
 */
@RequiredArgsConstructor
public final class SubscriptionProcessor implements PurchasesUpdatedListener {

    /**
     * Static, so every instance shares it: getMetadata fills it, and retrieveSubscriptions and
     * purchaseContainsAnyProductIds read it. It stays empty until a metadata call succeeds.
     */
    private static final List<String> PRODUCT_IDS = new ArrayList<>();

    private final Activity activity;

    /**
     * Null until connectToGooglePlay runs after metadata loads, and set back to null by stop.
     */
    private BillingClient billingClient;

    /**
     * Set both when the metadata request is issued and when billing setup finishes, and cleared by
     * stop; initialize returns early while it is true.
     */
    private boolean initialized;

    private final Listener listener;


    /**
     * Because the metadata request is asynchronous, billingClient may still be null when this
     * returns; the listener's onConnected marks the point where the billing connection has been
     * set up.
     */
    public void initialize() {
        FileLog.d("initialize() - Initializing subscription processor");

        if (initialized) {
            FileLog.d("initialize() - Subscription processor is already initialized");
            return;
        }

        getMetadata();
        this.initialized = true;
    }
    
    /**
     * On success the product list is rebuilt and the billing connection is started. On failure the
     * error is only logged, no connection is made and the listener hears nothing.
     */
    private void getMetadata() {
        SubscriptionsApiCallFactory.getSubscriptionsMetadata(TenantConfigurationHelper.getInstance().getTenantId(), new ApiCallback<List<SubscriptionMetadata>>() {

            @Override
            public void onSuccess(List<SubscriptionMetadata> payload) {
                // Cleared first so that a repeat load replaces the list rather than appending to
                // it; if one load gives [a, b] and a later one gives [b], the list ends as [b].
                PRODUCT_IDS.clear();

                for (SubscriptionMetadata subscription : payload) {
                    // The check ignores case, so "Active" also matches, and a null status never
                    // matches because equalsIgnoreCase on the literal returns false for null.
                    if ("active".equalsIgnoreCase(subscription.getStatus())) {
                        PRODUCT_IDS.add(subscription.getSku());
                    }
                }

                // Connecting only after the list is filled means the first product query already
                // sees the loaded SKUs.
                connectToGooglePlay();
            }

            @Override
            public void onFailure(ApiException e) {
                FileLog.e(e);
            }
        });
    }

    /**
     * Builds a new client on each call, replacing any earlier reference; setListener(this) routes
     * purchase results to onPurchasesUpdated.
     */
    private void connectToGooglePlay() {
        this.billingClient = BillingClient.newBuilder(activity)
                .enablePendingPurchases()
                .setListener(this)
                .build();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // This runs for failed setups as well as successful ones: the response code is
                // only logged, and onConnected fires in both cases.
                initialized = true;
                FileLog.d("onBillingSetupFinished() - Response Code: " + billingResult.getResponseCode() + " Debug Message: " + billingResult.getDebugMessage());
                ThreadUtil.runOnUiThread(listener::onConnected);
            }

            @Override
            public void onBillingServiceDisconnected() {
                FileLog.d("Service disconnected");
                ThreadUtil.runOnUiThread(listener::onDisconnected);
            }
        });
    }

    /**
     * OK and ITEM_ALREADY_OWNED both count as subscribed, and any other code, such as
     * USER_CANCELED, reports false. The purchases list is not inspected, and the listener is
     * called directly rather than through ThreadUtil.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        boolean isSubscribed = (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) || (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED);
        FileLog.d("onPurchasesUpdated() -  Subscribed: " + isSubscribed + " Response Code: " + billingResult.getResponseCode() + " Debug Message: " + billingResult.getDebugMessage());
        listener.onPurchaseResult(isSubscribed);
    }

    private void ensureInitialized() throws SubscriptionProcessorException {
        if (!initialized || billingClient == null || !billingClient.isReady()) {
            initialize();
        }
    }

    /**
     * Returns without any callback when billingClient is still null, for example while the
     * metadata request is in flight. Otherwise it queries product details for the SKUs in the
     * shared static list.
     */
    public void retrieveSubscriptions() {
        ensureInitialized();

        if (billingClient == null) {
            return;
        }

        QueryProductDetailsParams queryProductDetailsParams = buildProductDetailsParams(PRODUCT_IDS);

        billingClient.queryProductDetailsAsync(
                queryProductDetailsParams,
                (billingResult, productDetailsList) -> {

                    // OK with products calls onAvailableSubscriptionsLoaded, and OK with an empty
                    // list reports a NoSubscriptionsException. Four error codes map to their own
                    // messages, and any other code, such as BILLING_UNAVAILABLE, produces no
                    // callback.
                    switch (billingResult.getResponseCode()) {
                        case BillingClient.BillingResponseCode.OK:
                            if (!productDetailsList.isEmpty()) {
                                FileLog.d("retrieveSubscriptions() - retrieved {} subscriptions", productDetailsList.size());
                                ThreadUtil.runOnUiThread(() -> listener.onAvailableSubscriptionsLoaded(productDetailsList));
                            } else {
                                ThreadUtil.runOnUiThread(() -> listener.onAvailableSubscriptionsLoadFailed(new NoSubscriptionsException("Retrieved empty subscription list")));
                            }
                            break;
                        case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
                            ThreadUtil.runOnUiThread(() -> listener.onAvailableSubscriptionsLoadFailed(new NoSubscriptionsException("Service Unavailable")));
                            break;
                        case BillingClient.BillingResponseCode.NETWORK_ERROR:
                            ThreadUtil.runOnUiThread(() -> listener.onAvailableSubscriptionsLoadFailed(new NoSubscriptionsException("Network Error. Please check your internet connection")));
                            break;
                        case BillingClient.BillingResponseCode.SERVICE_TIMEOUT:
                            ThreadUtil.runOnUiThread(() -> listener.onAvailableSubscriptionsLoadFailed(new NoSubscriptionsException("Service Timeout")));
                            break;
                        case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
                            ThreadUtil.runOnUiThread(() -> listener.onAvailableSubscriptionsLoadFailed(new NoSubscriptionsException("Service Disconnected")));
                            break;
                    }
                }
        );
    }

    /**
     * The outcome of the flow arrives later through onPurchasesUpdated. The purchase carries the
     * app user's id as the profile id and the tenant id as the account id.
     */
    public void launchBillingFlow(ProductDetails productDetails) {
        ensureInitialized();

        String offerToken = "";

        // Products with subscription offer details use the token of the first offer in the list.
        if (productDetails.getSubscriptionOfferDetails() != null) {
            offerToken = productDetails.getSubscriptionOfferDetails().get(0).getOfferToken();
        }

        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(
                        ImmutableList.of(
                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                        .setProductDetails(productDetails)
                                        .setOfferToken(offerToken)
                                        .build()
                        )
                )
                .setObfuscatedProfileId(AppHelper.getInstance().getApplicationUser(activity).id)
                .setObfuscatedAccountId(TenantConfigurationHelper.getInstance().getTenantId())
                .build();

        billingClient.launchBillingFlow(activity, flowParams);
    }

    /**
     * Works in two asynchronous steps: it queries owned SUBS purchases, then queries product
     * details for the qualifying product ids and attaches them to ActiveSubscription objects
     * before reporting onActiveSubscriptionsLoaded.
     */
    public void checkActiveSubscriptions() {
        ensureInitialized();

        if (billingClient == null) {
            return;
        }

        QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build();

        billingClient.queryPurchasesAsync(queryPurchasesParams,
                (billingResult, purchases) -> {

                    List<String> productIdList = new ArrayList<>();
                    List<ActiveSubscription> activeSubscriptions = new ArrayList<>();

                    for (Purchase purchase : purchases) {
                        // isPurchased has a side effect: it starts acknowledgement, and through
                        // that the receipt upload, for unacknowledged purchases.
                        if (isPurchased(purchase)) {
                            // The product id is read from the purchase's raw JSON parsed with the
                            // shared Gson instance.
                            PurchaseOriginalJson originalJson = GsonFactory.getInstance().fromJson(purchase.getOriginalJson(), PurchaseOriginalJson.class);

                            ActiveSubscription activeSubscription = new ActiveSubscription();
                            activeSubscription.setPurchaseOriginalJson(originalJson);
                            activeSubscriptions.add(activeSubscription);
                            productIdList.add(originalJson.getProductId());
                            break;
                        }
                    }

                    // When no purchase qualifies, the failure callback fires without an argument
                    // and the second query is skipped.
                    if (productIdList.isEmpty()) {
                        ThreadUtil.runOnUiThread(listener::onActiveSubscriptionsLoadFailed);
                        return;
                    }

                    QueryProductDetailsParams queryProductDetailsParams = buildProductDetailsParams(productIdList);

                    billingClient.queryProductDetailsAsync(queryProductDetailsParams, (billingResult1, productDetailsList) -> {

                        // A non-OK result or an empty product list ends here with no listener
                        // callback.
                        if (billingResult1.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            if (productDetailsList.isEmpty()) {
                                return;
                            }

                            // Pairs each returned product with the ActiveSubscription whose getId
                            // equals its product id; a subscription with no matching product never
                            // has setSkuDetails called.
                            for (ProductDetails skuDetail : productDetailsList) {
                                for (ActiveSubscription activeSubscription : activeSubscriptions) {
                                    if (skuDetail.getProductId().equals(activeSubscription.getId())) {
                                        activeSubscription.setSkuDetails(skuDetail);
                                        break;
                                    }
                                }
                            }

                            ThreadUtil.runOnUiThread(() -> listener.onActiveSubscriptionsLoaded(activeSubscriptions));
                        }
                    });
                });
    }

    /**
     * Returns true when the purchase lists one of the loaded SKUs and is in the PURCHASED state,
     * so pending purchases do not count. The acknowledge call is asynchronous, and the return
     * value does not wait for it.
     */
    private boolean isPurchased(Purchase purchase) {
        FileLog.d("checkPurchase() - Checking purchase status");
        boolean isPurchased = false;

        if (purchaseContainsAnyProductIds(purchase) && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            isPurchased = true;

            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

                billingClient.acknowledgePurchase(acknowledgePurchaseParams,
                        billingResult -> {
                            FileLog.d("onAcknowledgePurchaseResponse() -  Response Code: " + billingResult.getResponseCode() + " Debug Message: " + billingResult.getDebugMessage());

                            // The receipt is sent only after a successful acknowledge, so
                            // purchases that were already acknowledged send no receipt from here.
                            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                                return;
                            }

                            sendReceipt(purchase);
                        });
            }
        }

        return isPurchased;
    }

    /**
     * Combines fields from the Purchase object with the product id parsed from its JSON. The
     * backend result is only logged.
     */
    private void sendReceipt(Purchase purchase) {
        FileLog.d("Sending subscription purchase receipt");

        PurchaseOriginalJson originalJson = GsonFactory.getInstance().fromJson(purchase.getOriginalJson(), PurchaseOriginalJson.class);
        String tenantId = TenantConfigurationHelper.getInstance().getTenantId();

        SubscriptionReceiptDto subscriptionReceiptDto = new SubscriptionReceiptDto();
        subscriptionReceiptDto.setOrderId(purchase.getOrderId());
        subscriptionReceiptDto.setPackageName(activity.getPackageName());
        subscriptionReceiptDto.setProductId(originalJson.getProductId());
        subscriptionReceiptDto.setPurchaseTime(purchase.getPurchaseTime());
        subscriptionReceiptDto.setPurchaseToken(purchase.getPurchaseToken());
        subscriptionReceiptDto.setPurchaseState(purchase.getPurchaseState());
        subscriptionReceiptDto.setAutoRenewing(purchase.isAutoRenewing());
        // Set to true because this method is reached only from the acknowledge callback after an
        // OK response.
        subscriptionReceiptDto.setAcknowledged(true);

        SubscriptionsApiCallFactory
                .sendReceipt(tenantId, subscriptionReceiptDto,
                        new NoResponseBodyApiCallback() {
                                            @Override
                                            public void onSuccess() {
                                                FileLog.d("Subscription purchase receipt sent successfully");
                                            }

                                            @Override
                                            public void onFailure(ApiException e) {
                                                FileLog.e("Unable to send subscription purchase receipt: {}", e.getMessage(), e);
                                            }
                                        });
    }

    /**
     * Any single match is enough: with SKUs [a, b] and purchase products [b], the result is true.
     * An empty SKU list always gives false, so no purchase qualifies before metadata loads.
     */
    private boolean purchaseContainsAnyProductIds(Purchase purchase) {
        for (String productId : PRODUCT_IDS) {
            if (purchase.getProducts().contains(productId)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Ends the connection and resets state only when the client is ready. After a reset,
     * initialize runs its full path again because the flag is false.
     */
    public void stop() {
        FileLog.d("Stopping subscription processor");

        if (billingClient != null && billingClient.isReady()) {
            this.billingClient.endConnection();
            this.billingClient = null;
            this.initialized = false;
        }
    }

    /**
     * Builds one SUBS entry per id, keeping the input order and any duplicates.
     */
    public QueryProductDetailsParams buildProductDetailsParams(List<String> productIds) {
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();

        for (String productId : productIds) {
            productList.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build());
        }

        return QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build();
    }

    /**
     * Concrete class with empty callbacks, so a subclass overrides only the events it needs.
     */
    public static class Listener {

        public void onAvailableSubscriptionsLoaded(List<ProductDetails> skuDetails) {
        }

        public void onAvailableSubscriptionsLoadFailed(NoSubscriptionsException exception) {
        }

        public void onPurchaseResult(final boolean subscribed) {
        }

        public void onActiveSubscriptionsLoaded(List<ActiveSubscription> activeSubscriptions) {
        }

        public void onActiveSubscriptionsLoadFailed() {
        }

        public void onConnected() {
        }

        public void onDisconnected() {
        }
    }
}
