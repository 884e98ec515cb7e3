// Stand-in for Play Billing's BillingFlowParams (see BillingClient): the product a purchase sheet sells.
package com.android.billingclient.api;

public final class BillingFlowParams {
    final SkuDetails skuDetails;

    private BillingFlowParams(SkuDetails skuDetails) {
        this.skuDetails = skuDetails;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private SkuDetails skuDetails;

        public Builder setSkuDetails(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        /**
         * The account id is dropped here; Play Billing passes it on with the purchase.
         */
        public Builder setObfuscatedAccountId(String accountId) {
            return this;
        }

        public BillingFlowParams build() {
            if (skuDetails == null) throw new IllegalArgumentException("SkuDetails must be provided.");
            return new BillingFlowParams(skuDetails);
        }
    }
}
