/*
 * Holds one purchase for SubscriptionsApiCallFactory.sendReceipt, which sends it as the JSON body
 * that Gson writes from these fields. It has setters and no getters.
 */
package za.co.immedia.alchemy.remote.dto;

/**
 * A Play subscription purchase, sent to the backend for verification.
 */
public class SubscriptionReceiptDto {

    private String orderId;
    private String packageName;
    private String productId;
    /**
     * Primitive fields are always written, as 0 or false if never set, whereas Gson by default
     * leaves out String fields that are null.
     */
    private long purchaseTime;
    private String purchaseToken;
    private int purchaseState;
    private boolean autoRenewing;
    private boolean acknowledged;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPurchaseTime(long purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public void setPurchaseState(int purchaseState) {
        this.purchaseState = purchaseState;
    }

    public void setAutoRenewing(boolean autoRenewing) {
        this.autoRenewing = autoRenewing;
    }

    public void setAcknowledged(boolean acknowledged) {
        this.acknowledged = acknowledged;
    }
}
