package org.cocos2dx.cpp.ads;

public class SqureAdsUtils {
    private static SqureAdsUtils instance;

    public static SqureAdsUtils getInstance() {
        if (instance == null) {
            instance = new SqureAdsUtils();
        }
        return instance;
    }

    public void showAd() {
    }

    public void hideAd() {
    }
}
