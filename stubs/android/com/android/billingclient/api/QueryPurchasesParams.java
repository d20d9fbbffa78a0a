package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's QueryPurchasesParams. The stand-in store holds subscriptions only.
 */
public final class QueryPurchasesParams {

    public static Builder newBuilder() {
        return new Builder();
    }

    /** Builds the params. */
    public static final class Builder {

        public Builder setProductType(String productType) {
            return this;
        }

        public QueryPurchasesParams build() {
            return new QueryPurchasesParams();
        }
    }
}
