package org.cocos2dx.cpp.ads;

import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

public class BannerAdsUtil {
    private static BannerAdsUtil instance;
    public RelativeLayout adLayoutForBanner;
    public AdView bannerView;

    public static BannerAdsUtil getInstance() {
        if (instance == null) {
            instance = new BannerAdsUtil();
        }
        return instance;
    }

    public void initializeBannerAd() {
    }

    public void showBannerAdAtBottom(boolean atBottom) {
    }

    public void hideBannerAd() {
    }

    public void resizeBanner(String bannerSize) {
    }
}
