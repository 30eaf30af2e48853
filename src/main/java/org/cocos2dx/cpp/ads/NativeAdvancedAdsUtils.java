package org.cocos2dx.cpp.ads;

public class NativeAdvancedAdsUtils {
    private static NativeAdvancedAdsUtils instance;

    public static NativeAdvancedAdsUtils getInstance() {
        if (instance == null) {
            instance = new NativeAdvancedAdsUtils();
        }
        return instance;
    }

    public void initializeNativeAdvanceAd() {
    }

    public void showNativeAdvanceAd() {
    }

    public void hideNativeAdvanceBannerAd() {
    }
}
