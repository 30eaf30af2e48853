/* Play Billing stand-in: a bought product, kept by BillingClient. */
package com.android.billingclient.api;

import java.util.List;
import java.util.UUID;

public final class Purchase {
    public @interface PurchaseState {
        int PURCHASED = 1;
    }

    final ProductDetails product;
    final String token = UUID.randomUUID().toString();
    boolean acknowledged;

    Purchase(ProductDetails product) {
        this.product = product;
    }

    public List<String> getProducts() { return List.of(product.id); }

    /**
     * Always PURCHASED here, whereas Play Billing can also report a pending purchase.
     */
    public int getPurchaseState() { return PurchaseState.PURCHASED; }

    public boolean isAcknowledged() { return acknowledged; }

    public String getPurchaseToken() { return token; }
}
