package za.co.immedia.alchemy.subscriptions.iap;

/**
 * The original JSON of a Google Play purchase, as far as it is read.
 */
public class PurchaseOriginalJson {

    private String productId;

    public String getProductId() {
        return productId;
    }
}
