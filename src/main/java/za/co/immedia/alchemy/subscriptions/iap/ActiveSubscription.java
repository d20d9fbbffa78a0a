package za.co.immedia.alchemy.subscriptions.iap;

import com.android.billingclient.api.ProductDetails;

/**
 * A subscription the user holds: its purchase and, once loaded, its product details.
 */
public class ActiveSubscription {

    private PurchaseOriginalJson purchaseOriginalJson;
    private ProductDetails skuDetails;

    public void setPurchaseOriginalJson(PurchaseOriginalJson purchaseOriginalJson) {
        this.purchaseOriginalJson = purchaseOriginalJson;
    }

    public String getId() {
        return purchaseOriginalJson.getProductId();
    }

    public void setSkuDetails(ProductDetails skuDetails) {
        this.skuDetails = skuDetails;
    }
}
