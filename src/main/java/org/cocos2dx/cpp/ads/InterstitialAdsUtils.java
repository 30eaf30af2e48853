package org.cocos2dx.cpp.ads;

public class InterstitialAdsUtils {
    private static InterstitialAdsUtils instance;

    public static InterstitialAdsUtils getInstance() {
        if (instance == null) {
            instance = new InterstitialAdsUtils();
        }
        return instance;
    }

    public void loadInterstitialAd() {
    }

    public void showInterstitialAd() {
    }
}
