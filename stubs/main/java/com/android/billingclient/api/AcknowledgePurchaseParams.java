/* Play Billing stand-in: the purchase to acknowledge. */
package com.android.billingclient.api;

public final class AcknowledgePurchaseParams {
    String token;

    /**
     * newBuilder returns the params object itself here, not a separate Builder as in Play Billing.
     */
    public static AcknowledgePurchaseParams newBuilder() { return new AcknowledgePurchaseParams(); }

    public AcknowledgePurchaseParams setPurchaseToken(String token) { this.token = token; return this; }

    public AcknowledgePurchaseParams build() { return this; }
}
