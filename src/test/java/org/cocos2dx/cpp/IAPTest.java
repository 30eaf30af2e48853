/*
 * Runs AppActivity's purchase entry points against the BillingClient stub, which posts every
 * answer to the main looper. idle() runs those posts and returns the native calls recorded so far.
 * start() connects and loads products before each test. A purchase flow is canceled unless
 * approveNextPurchase() was called just before it. The remove_ads flag is cleared after each test.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.BillingClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IAPTest {
    private static final String ID = "remove_ads";

    private static List<String> idle() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAppActivity.nativeCalls();
    }

    private static void start() {
        Launcher.launch();
        AppActivity.InitializeIAP();
        idle();
        AppActivity.RequestProducts();
        idle();
    }

    @After
    public void clearFlag() {
        AppActivity.SaveIAPFlagToSharedPrefs(ID, false);
    }

    @Test
    public void unpaidPurchaseIsCanceled() {
        start();
        AppActivity.BuyProduct(ID);
        assertTrue(idle().contains("OnIAPCanceled(remove_ads)"));
        assertFalse(AppActivity.IsInAppPurchased(ID));
    }

    @Test
    public void paidPurchaseRemovesAds() {
        start();
        AppActivity.LoadRewardedAd();
        BillingClient.approveNextPurchase();
        AppActivity.BuyProduct(ID);
        assertTrue(idle().contains("OnIAPSuccess(remove_ads)"));
        assertTrue(AppActivity.IsInAppPurchased(ID));
        ShadowAppActivity.clearNativeCalls();
        AppActivity.ShowRewardedAd();
        // After a paid remove_ads purchase, showing a rewarded ad reports neither a reward nor any
        // OnAdDid callback.
        assertTrue(idle().stream().noneMatch(c -> c.startsWith("OnUserEarnedReward") || c.startsWith("OnAdDid")));
    }

    @Test
    public void restoreSetsFlag() {
        start();
        BillingClient.approveNextPurchase();
        AppActivity.BuyProduct(ID);
        idle();
        // The flag is cleared first, so only RestorePurchases, reading the stub's owned list, can
        // set it again.
        AppActivity.SaveIAPFlagToSharedPrefs(ID, false);
        AppActivity.RestorePurchases();
        assertTrue(idle().contains("OnIAPRestored(remove_ads)"));
        assertTrue(AppActivity.IsInAppPurchased(ID));
    }

    @Test
    public void unknownProductFails() {
        start();
        AppActivity.BuyProduct("coins");
        assertTrue(idle().contains("OnIAPFailed(coins, unknown product)"));
    }
}
