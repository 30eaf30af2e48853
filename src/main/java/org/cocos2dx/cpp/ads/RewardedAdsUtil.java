package org.cocos2dx.cpp.ads;

public class RewardedAdsUtil {
    private static RewardedAdsUtil instance;

    public static RewardedAdsUtil getInstance() {
        if (instance == null) {
            instance = new RewardedAdsUtil();
        }
        return instance;
    }

    public void loadRewardedAd() {
    }

    public void showRewardedAd() {
    }
}
