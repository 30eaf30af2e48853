/* Play Billing stand-in: the product a purchase flow is for. */
package com.android.billingclient.api;

import java.util.List;

public final class BillingFlowParams {
    List<ProductDetailsParams> products;

    /**
     * newBuilder returns the params object itself here, not a Builder as in Play Billing.
     */
    public static BillingFlowParams newBuilder() { return new BillingFlowParams(); }

    public BillingFlowParams setProductDetailsParamsList(List<ProductDetailsParams> list) {
        products = list;
        return this;
    }

    public BillingFlowParams build() { return this; }

    public static final class ProductDetailsParams {
        ProductDetails details;

        public static ProductDetailsParams newBuilder() { return new ProductDetailsParams(); }

        public ProductDetailsParams setProductDetails(ProductDetails d) { details = d; return this; }

        public ProductDetailsParams build() { return this; }
    }
}
