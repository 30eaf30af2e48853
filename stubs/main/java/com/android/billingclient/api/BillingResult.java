/* Play Billing stand-in: a response code and its debug message. */
package com.android.billingclient.api;

public final class BillingResult {
    private final int code;

    BillingResult(int code) {
        this.code = code;
    }

    public int getResponseCode() { return code; }

    /**
     * The message is always built from the code here, whereas Play Billing returns the service's
     * own message.
     */
    public String getDebugMessage() { return "response code " + code; }
}
