/*
 * Loads and shows rewarded ads, reporting load, failure, reward and dismissal to the native side
 * through AppActivity. At most one loaded ad is held. A show clears it and the dismissal starts a
 * reload, so each load serves one show.
 */
package org.cocos2dx.cpp.ads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.utility.Constants;

public class RewardedAdsUtil extends RewardedAdLoadCallback {
    private static RewardedAdsUtil instance;
    private RewardedAd ad;

    public static RewardedAdsUtil getInstance() {
        if (instance == null) {
            instance = new RewardedAdsUtil();
        }
        return instance;
    }

    public void loadRewardedAd() {
        RewardedAd.load(AppActivity.objAppActivity, Constants.REWARDED_AD_UNIT_ID, new AdRequest.Builder().build(), this);
    }

    @Override
    public void onAdLoaded(RewardedAd loaded) {
        ad = loaded;
        // The reward type is known at load time and sent with the load event, e.g.
        // OnRewardedAdLoaded(coins).
        AppActivity.OnRewardedAdLoaded(loaded.getRewardItem().getType());
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        ad = null;
        AppActivity.OnRewardedAdFailedToLoad(error.getMessage());
    }

    public void showRewardedAd() {
        // A show with no loaded ad is reported as a load failure with a fixed message, and a new
        // load starts.
        if (ad == null) {
            AppActivity.OnRewardedAdFailedToLoad("RewardedAd not loaded yet");
            loadRewardedAd();
            return;
        }
        ad.setFullScreenContentCallback(InterstitialAdsUtils.onDismissed("RewardedAd", this::loadRewardedAd));
        // The reward callback passes type and amount, such as coins and 10.
        ad.show(AppActivity.objAppActivity, r -> AppActivity.OnUserEarnedReward(r.getType(), r.getAmount()));
        ad = null;
    }
}
