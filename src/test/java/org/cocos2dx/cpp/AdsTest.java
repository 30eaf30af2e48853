/*
 * Robolectric tests that call AppActivity's static ad bridge methods and check the native
 * callbacks they produce and the views they add. calls() runs pending main-looper work, then
 * returns and clears the recorded callbacks, so each assertion sees only the calls made since the
 * last drain. Every test starts with Launcher.launch(). Tests that change preferences or Constants
 * restore them in finally blocks so that later tests start from the defaults.
 */
package org.cocos2dx.cpp;

import static org.cocos2dx.cpp.AppActivity.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.cocos2dx.cpp.ads.AppOpenAdsUtil;
import org.cocos2dx.cpp.ads.BannerAdsUtil;
import org.cocos2dx.cpp.utility.Constants;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Idling first runs work posted to the main looper, including load and dismissal callbacks,
     * before the recorded calls are read.
     */
    private static List<String> calls() {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> calls = ShadowAppActivity.nativeCalls();
        ShadowAppActivity.clearNativeCalls();
        return calls;
    }

    /**
     * Returns the newest child of the content frame, where addContentView puts the native and
     * square ad views; the cast is unchecked.
     */
    private static <T> T lastAdded() {
        ViewGroup content = objAppActivity.findViewById(android.R.id.content);
        return (T) content.getChildAt(content.getChildCount() - 1);
    }

    /**
     * getRules() is indexed by rule verb, and RelativeLayout.TRUE at that index means
     * showBannerAdAtBottom set that alignment.
     */
    private static int bannerRule(int verb) {
        return ((RelativeLayout.LayoutParams) BannerAdsUtil.getInstance().bannerView.getLayoutParams()).getRules()[verb];
    }

    /**
     * Expected order for one rewarded show: the reward, the dismissal, then the load started by
     * the dismissal callback.
     */
    private static List<String> shownRewarded(String ad) {
        return List.of("OnUserEarnedReward(coins, 10)", "OnAdDidDismissFullScreenContent(" + ad + ")", "OnRewardedAdLoaded(coins)");
    }

    @Test
    public void banner() {
        Launcher.launch();
        // Drains the calls made during launch so they do not count in the assertions below.
        calls();
        InitializeBannerAd();
        ShowBannerAdAtBottom(true);
        // A single load event shows that the first adaptive banner loaded exactly once.
        assertEquals(List.of("OnBannerAdLoad()"), calls());
        assertEquals(RelativeLayout.TRUE, bannerRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
        ShowBannerAdAtBottom(false);
        // Resizing after a top placement copies the old view's params and visibility, so the top
        // rule and the shown state carry over, as checked below.
        ResizeBanner("MEDIUM_RECTANGLE");
        assertEquals(List.of("OnBannerAdLoad()"), calls());
        AdView banner = BannerAdsUtil.getInstance().bannerView;
        assertSame(AdSize.MEDIUM_RECTANGLE, banner.getAdSize());
        assertEquals(RelativeLayout.TRUE, bannerRule(RelativeLayout.ALIGN_PARENT_TOP));
        assertTrue(banner.isShown());
        HideBannerAd();
        // runOnUiThread runs at once on the main thread, where the test runs, so the hide takes
        // effect without a drain.
        assertFalse(banner.isShown());
    }

    @Test
    public void interstitialIsDismissedAndTheNextOneLoads() {
        Launcher.launch();
        LoadInterstitialAd();
        calls();
        // The second pass passes only because the dismissal reloaded an ad; otherwise it would log
        // not loaded and produce no dismissal.
        for (int i = 0; i < 2; i++) {
            ShowInterstitialAd();
            assertEquals(List.of("OnAdDidDismissFullScreenContent(InterstitialAd)"), calls());
        }
    }

    @Test
    public void rewardedGrantsItsRewardUnlessRemoveAdsIsBoughtAndReportsFailures() {
        Launcher.launch();
        calls();
        LoadRewardedAd();
        assertEquals(List.of("OnRewardedAdLoaded(coins)"), calls());
        ShowRewardedAd();
        assertEquals(shownRewarded("RewardedAd"), calls());
        String unitId = Constants.REWARDED_AD_UNIT_ID;
        try {
            // With remove_ads bought, showing produces no callbacks at all.
            SaveIAPFlagToSharedPrefs("remove_ads", true);
            ShowRewardedAd();
            assertEquals(List.of(), calls());
            SaveIAPFlagToSharedPrefs("remove_ads", false);
            Constants.REWARDED_AD_UNIT_ID = "";
            LoadRewardedAd();
            // The failure text is the SDK's message, passed on unchanged by onAdFailedToLoad.
            String failed = "OnRewardedAdFailedToLoad(Invalid request: missing ad unit ID.)";
            assertEquals(List.of(failed), calls());
            ShowRewardedAd();
            // A show with nothing loaded reports the fixed message, then its retry load fails
            // again with the same text.
            assertEquals(List.of("OnRewardedAdFailedToLoad(RewardedAd not loaded yet)", failed), calls());
        } finally {
            // Restores the flag and the unit id even when an assertion fails, since both outlive
            // this test.
            SaveIAPFlagToSharedPrefs("remove_ads", false);
            Constants.REWARDED_AD_UNIT_ID = unitId;
        }
    }

    @Test
    public void rewardedInterstitialGrantsItsReward() {
        Launcher.launch();
        calls();
        LoadRewardedInterstitialAd();
        assertEquals(List.of("OnRewardedAdLoaded(coins)"), calls());
        ShowRewardedInterstitialAd();
        assertEquals(shownRewarded("RewardedInterstitialAd"), calls());
    }

    @Test
    public void nativeAndSquareAdsShowOverTheGameAndHide() {
        Launcher.launch();
        InitializeNativeAdvanceAd();
        calls();
        ShowNativeAdvanceAd();
        ViewGroup nativeAd = lastAdded();
        // The native view's first child is the headline TextView that showNativeAdvanceAd adds.
        assertEquals("Stand-in native ad", ((TextView) nativeAd.getChildAt(0)).getText().toString());
        assertTrue(nativeAd.isShown());
        // Hiding removes the view from the content frame, so isShown becomes false.
        HideNativeAdvanceBannerAd();
        assertFalse(nativeAd.isShown());
        ShowSqureAd();
        AdView square = lastAdded();
        // The native view was removed before this show, so lastAdded now returns the square view.
        assertSame(AdSize.MEDIUM_RECTANGLE, square.getAdSize());
        assertTrue(square.isShown());
        HideSqureAd();
        assertFalse(square.isShown());
    }

    @Test
    public void appOpenAdShowsOnReturnUnlessRemoveAdsIsBought() {
        Launcher.launch();
        LoadAppOpenAd();
        calls();
        // The cast lets the test send ON_STOP and ON_START itself, acting as if the app went to
        // the background and came back.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        try {
            for (boolean removeAds : new boolean[] {false, true}) {
                SaveIAPFlagToSharedPrefs("remove_ads", removeAds);
                process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                process.handleLifecycleEvent(Lifecycle.Event.ON_START);
                // With remove_ads false the return shows the loaded ad; with it true nothing is
                // shown.
                assertEquals(!removeAds, AppOpenAdsUtil.getInstance().isShowingAd);
                // Draining runs the queued dismissal, which resets isShowingAd and starts the next
                // load for the following round.
                calls();
                assertFalse(AppOpenAdsUtil.getInstance().isShowingAd);
            }
        } finally {
            SaveIAPFlagToSharedPrefs("remove_ads", false);
        }
    }
}
