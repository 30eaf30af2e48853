/*
 * Stand-in for Google Mobile Ads (not served by any registry here): one ad adapter's state.
 */
package com.google.android.gms.ads.initialization;

public class AdapterStatus {

    private final String description;

    public AdapterStatus(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        // The status is always ready here; the SDK reports each adapter's actual state.
        return "READY: " + description;
    }
}
