/*
 * Play Billing stand-in: answers UNPAID, on the main looper. A purchase flow ends USER_CANCELED
 * unless a test called approveNextPurchase(). Owned purchases are kept in memory.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class BillingClient {
    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface ProductType {
        String INAPP = "inapp";
    }

    private static final BillingResult OK = new BillingResult(BillingResponseCode.OK);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final List<Purchase> owned = new ArrayList<>();
    private static boolean approveNext;
    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener l) { listener = l; }

    /** Test-only: makes the next purchase flow paid instead of canceled. */
    public static void approveNextPurchase() {
        approveNext = true;
    }

    public static Builder newBuilder(Context context) { return new Builder(); }

    public void startConnection(BillingClientStateListener l) {
        // Reports setup OK on the next main-looper pass without binding to any service, unlike
        // Play Billing, which connects to the Play Store.
        MAIN.post(() -> l.onBillingSetupFinished(OK));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener l) {
        List<ProductDetails> list = new ArrayList<>();
        // Every requested product gets details here, whatever its id, whereas Play Billing returns
        // only products that exist in the store.
        params.products.forEach(p -> list.add(new ProductDetails(p.id, p.type)));
        MAIN.post(() -> l.onProductDetailsResponse(OK, list));
    }

    /**
     * No purchase screen is shown here, unlike Play Billing; the outcome is posted straight to the
     * listener.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!approveNext) {
            MAIN.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null));
            return OK;
        }
        approveNext = false;
        Purchase bought = new Purchase(params.products.get(0).details);
        owned.removeIf(p -> p.product.id.equals(bought.product.id));
        owned.add(bought);
        MAIN.post(() -> listener.onPurchasesUpdated(OK, List.of(bought)));
        return OK;
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener l) {
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        for (Purchase p : owned) {
            if (p.token.equals(params.token)) {
                p.acknowledged = true;
                code = BillingResponseCode.OK;
            }
        }
        BillingResult result = new BillingResult(code);
        MAIN.post(() -> l.onAcknowledgePurchaseResponse(result));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener l) {
        List<Purchase> list = new ArrayList<>(owned);
        list.removeIf(p -> !p.product.type.equals(params.type));
        MAIN.post(() -> l.onQueryPurchasesResponse(OK, list));
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener l) { listener = l; return this; }

        public Builder enablePendingPurchases() { return this; }

        public BillingClient build() { return new BillingClient(listener); }
    }
}
