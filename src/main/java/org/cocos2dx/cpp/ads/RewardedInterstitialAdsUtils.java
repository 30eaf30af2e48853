package org.cocos2dx.cpp.ads;

public class RewardedInterstitialAdsUtils {
    private static RewardedInterstitialAdsUtils instance;

    public static RewardedInterstitialAdsUtils getInstance() {
        if (instance == null) {
            instance = new RewardedInterstitialAdsUtils();
        }
        return instance;
    }

    public void loadRewardedInterstitialAd() {
    }

    public void showRewardedInterstitialAd() {
    }
}
