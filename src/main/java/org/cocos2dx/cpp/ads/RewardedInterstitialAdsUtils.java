/*
 * Follows the rewarded flow for rewarded interstitial ads and reports through the same AppActivity
 * callbacks. Load and failure events look the same for both kinds; only the dismissal names
 * RewardedInterstitialAd.
 */
package org.cocos2dx.cpp.ads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.utility.Constants;

public class RewardedInterstitialAdsUtils extends RewardedInterstitialAdLoadCallback {
    private static RewardedInterstitialAdsUtils instance;
    private RewardedInterstitialAd ad;

    public static RewardedInterstitialAdsUtils getInstance() {
        if (instance == null) {
            instance = new RewardedInterstitialAdsUtils();
        }
        return instance;
    }

    public void loadRewardedInterstitialAd() {
        RewardedInterstitialAd.load(AppActivity.objAppActivity, Constants.REWARDED_INTERSTITIAL_AD_UNIT_ID, new AdRequest.Builder().build(), this);
    }

    @Override
    public void onAdLoaded(RewardedInterstitialAd loaded) {
        ad = loaded;
        // Sends the same load event as a rewarded ad, carrying the reward type.
        AppActivity.OnRewardedAdLoaded(loaded.getRewardItem().getType());
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Clears any held ad and forwards the SDK's message unchanged.
        ad = null;
        AppActivity.OnRewardedAdFailedToLoad(error.getMessage());
    }

    public void showRewardedInterstitialAd() {
        if (ad == null) {
            // The fixed message names this ad kind, which sets it apart from the rewarded one in
            // the failure event.
            AppActivity.OnRewardedAdFailedToLoad("RewardedInterstitialAd not loaded yet");
            loadRewardedInterstitialAd();
            return;
        }
        ad.setFullScreenContentCallback(InterstitialAdsUtils.onDismissed("RewardedInterstitialAd", this::loadRewardedInterstitialAd));
        // Reward type and amount go through the same OnUserEarnedReward as rewarded ads.
        ad.show(AppActivity.objAppActivity, r -> AppActivity.OnUserEarnedReward(r.getType(), r.getAmount()));
        ad = null;
    }
}
