/* Play Billing stand-in: the products whose details are asked for. */
package com.android.billingclient.api;

import java.util.List;

public final class QueryProductDetailsParams {
    List<Product> products;

    /**
     * newBuilder returns the params object itself here, not a Builder as in Play Billing.
     */
    public static QueryProductDetailsParams newBuilder() { return new QueryProductDetailsParams(); }

    public QueryProductDetailsParams setProductList(List<Product> list) { products = list; return this; }

    public QueryProductDetailsParams build() { return this; }

    public static final class Product {
        String id;
        String type;

        public static Product newBuilder() { return new Product(); }

        public Product setProductId(String id) { this.id = id; return this; }

        public Product setProductType(String type) { this.type = type; return this; }

        public Product build() { return this; }
    }
}
