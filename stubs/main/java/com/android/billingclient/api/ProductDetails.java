/* Play Billing stand-in: a product the store sells. */
package com.android.billingclient.api;

public final class ProductDetails {
    final String id;
    final String type;

    /**
     * Only the id and type are held here; Play Billing's details also carry name, description and
     * price data.
     */
    ProductDetails(String id, String type) {
        this.id = id;
        this.type = type;
    }

    public String getProductId() { return id; }
}
