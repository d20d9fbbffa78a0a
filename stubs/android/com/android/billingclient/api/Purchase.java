package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Play Billing's Purchase, read from its original JSON as Play does.
 */
public class Purchase {

    private final String originalJson;
    private final JSONObject json;
    boolean acknowledged;

    public Purchase(String originalJson, String signature) {
        this.originalJson = originalJson;
        try {
            this.json = new JSONObject(originalJson);
        } catch (JSONException e) {
            // Play Billing's constructor throws the checked JSONException itself rather than
            // wrapping it.
            throw new IllegalArgumentException(e);
        }
        this.acknowledged = json.optBoolean("acknowledged");
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getOrderId() {
        return json.optString("orderId");
    }

    public List<String> getProducts() {
        // Reads only productId, whereas Play Billing also reads a productIds array when the JSON
        // has one.
        return Collections.singletonList(json.optString("productId"));
    }

    public long getPurchaseTime() {
        return json.optLong("purchaseTime");
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken");
    }

    /** Play's JSON state 4 is a pending purchase; any other is purchased. */
    public int getPurchaseState() {
        return json.optInt("purchaseState") == 4 ? PurchaseState.PENDING : PurchaseState.PURCHASED;
    }

    public boolean isAutoRenewing() {
        return json.optBoolean("autoRenewing");
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    /** Play Billing's purchase states. */
    public @interface PurchaseState {
        int PURCHASED = 1;
        int PENDING = 2;
    }
}
