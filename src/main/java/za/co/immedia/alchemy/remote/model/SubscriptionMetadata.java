package za.co.immedia.alchemy.remote.model;

/**
 * A subscription product of the tenant: its Play product id (sku) and whether it is on sale.
 */
public class SubscriptionMetadata {

    private String sku;
    private String status;

    public String getSku() {
        return sku;
    }

    public String getStatus() {
        return status;
    }
}
