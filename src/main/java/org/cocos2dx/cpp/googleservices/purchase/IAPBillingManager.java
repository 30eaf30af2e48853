/*
 * Connects to Play Billing, loads details for the remove-ads product, launches purchases and
 * grants owned items. products caches details by id and must be filled by requestProducts before
 * buyProduct can buy. buying holds the id of the latest launched purchase so that cancel and
 * failure reports can name it. Purchases and restores both go through grant, which acknowledges
 * the purchase, stores the flag in preferences and tells AppActivity. initializeIAP must run
 * first, since every other method uses client.
 */
package org.cocos2dx.cpp.googleservices.purchase;

import android.util.Log;

import com.android.billingclient.api.*;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/** Play Billing for AppActivity's IAP bridge methods. */
public class IAPBillingManager implements BillingClientStateListener, PurchasesUpdatedListener {
    private static IAPBillingManager instance;
    /**
     * Filled only by requestProducts and keyed by product id, so a repeated query overwrites the
     * same entry.
     */
    private final Map<String, ProductDetails> products = new HashMap<>();
    private BillingClient client;
    private String buying;

    public static IAPBillingManager getInstance() {
        if (instance == null) {
            instance = new IAPBillingManager();
        }
        return instance;
    }

    public void initializeIAP() {
        client = BillingClient.newBuilder(AppActivity.objAppActivity)
                .setListener(this).enablePendingPurchases().build();
        // Connecting is asynchronous, and the outcome is only logged in onBillingSetupFinished.
        client.startConnection(this);
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        Log.d("IAP", "connected: " + result.getDebugMessage());
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    public void requestProducts() {
        // Only one product is queried: the id in R.string.iap_remove_ads, as a one-time INAPP
        // product.
        QueryProductDetailsParams.Product removeAds = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(AppActivity.objAppActivity.getString(R.string.iap_remove_ads))
                .setProductType(BillingClient.ProductType.INAPP).build();
        client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(List.of(removeAds))
                .build(), (result, list) -> list.forEach(d -> products.put(d.getProductId(), d)));
    }

    public void buyProduct(String productId) {
        ProductDetails details = products.get(productId);
        // Unknown ids, including any requested before the product query returns, are reported at
        // once without a launch.
        if (details == null) {
            AppActivity.OnIAPFailed(productId, "unknown product");
            return;
        }
        AppActivity.objAppActivity.runOnUiThread(() -> {
            // Recorded before the launch because onPurchasesUpdated receives no id for a cancel or
            // a failure.
            buying = productId;
            BillingResult result = client.launchBillingFlow(AppActivity.objAppActivity, BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(List.of(BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(details).build())).build());
            // A flow that fails to start is reported here; a flow that started reports later
            // through onPurchasesUpdated.
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                AppActivity.OnIAPFailed(productId, result.getDebugMessage());
            }
        });
    }

    public void restorePurchases() {
        // Every owned purchase is granted again, so each owned id gets SaveIAPFlagToSharedPrefs
        // and OnIAPRestored.
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP).build(),
                (result, owned) -> owned.forEach(p -> grant(p, AppActivity::OnIAPRestored)));
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        int code = result.getResponseCode();
        // An OK code with a null list falls through to the failure branch and reports OnIAPFailed.
        if (code == BillingClient.BillingResponseCode.OK && purchases != null) {
            purchases.forEach(p -> grant(p, AppActivity::OnIAPSuccess));
        } else if (code == BillingClient.BillingResponseCode.USER_CANCELED) {
            AppActivity.OnIAPCanceled(buying);
        } else {
            AppActivity.OnIAPFailed(buying, result.getDebugMessage());
        }
    }

    private void grant(Purchase purchase, Consumer<String> tell) {
        // Pending and unspecified purchases are skipped, so nothing is granted until the state is
        // PURCHASED.
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }
        if (!purchase.isAcknowledged()) {
            // Sent only while unacknowledged; the result is only logged and does not hold back the
            // grant below.
            client.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken()).build(),
                    r -> Log.d("IAP", "acknowledged: " + r.getDebugMessage()));
        }
        // A purchase may list several products; each gets its own flag and its own callback.
        for (String id : purchase.getProducts()) {
            AppActivity.SaveIAPFlagToSharedPrefs(id, true);
            tell.accept(id);
        }
    }
}
