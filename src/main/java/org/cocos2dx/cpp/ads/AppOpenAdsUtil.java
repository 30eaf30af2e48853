package org.cocos2dx.cpp.ads;

import android.app.Activity;

import org.cocos2dx.cpp.ads.interfaces.OpenAdLoadListener;

public class AppOpenAdsUtil {
    private static AppOpenAdsUtil instance;
    public boolean isShowingAd = false;

    public static AppOpenAdsUtil getInstance() {
        if (instance == null) {
            instance = new AppOpenAdsUtil();
        }
        return instance;
    }

    public void init(Activity activity, OpenAdLoadListener listener) {
    }

    public void showAdIfAvailable(Activity activity) {
    }
}
