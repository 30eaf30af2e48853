/* Play Billing stand-in: the product type of the owned purchases to list. */
package com.android.billingclient.api;

public final class QueryPurchasesParams {
    String type;

    /**
     * Returns the params itself, not a Builder as in Play Billing.
     */
    public static QueryPurchasesParams newBuilder() { return new QueryPurchasesParams(); }

    public QueryPurchasesParams setProductType(String type) { this.type = type; return this; }

    public QueryPurchasesParams build() { return this; }
}
