/*
 * Keeps at most one loaded app-open ad in a lazily created singleton that is also its own load
 * callback. init starts a load, and onAdLoaded stores the ad. showAdIfAvailable shows that ad
 * once, clears it, and loads the next one when it is dismissed. isShowingAd blocks a second show
 * while one is on screen.
 */
package org.cocos2dx.cpp.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import org.cocos2dx.cpp.ads.interfaces.OpenAdLoadListener;
import org.cocos2dx.cpp.utility.Constants;

public class AppOpenAdsUtil extends AppOpenAd.AppOpenAdLoadCallback {
    private static AppOpenAdsUtil instance;
    public boolean isShowingAd = false;
    private AppOpenAd ad;
    private OpenAdLoadListener listener;

    public static AppOpenAdsUtil getInstance() {
        if (instance == null) {
            instance = new AppOpenAdsUtil();
        }
        return instance;
    }

    /** Loads an ad; the listener, if any, hears how that ended. */
    public void init(Activity activity, OpenAdLoadListener listener) {
        // The listener is replaced on every load, so the reloads started from showAdIfAvailable
        // pass null and silence any earlier listener.
        this.listener = listener;
        AppOpenAd.load(activity, Constants.APP_OPEN_AD_UNIT_ID, new AdRequest.Builder().build(), this);
    }

    @Override
    public void onAdLoaded(AppOpenAd loaded) {
        ad = loaded;
        if (listener != null) {
            listener.onOpenAdLoaded();
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        if (listener != null) {
            listener.onOpenAdFailed();
        }
    }

    public void showAdIfAvailable(Activity activity) {
        if (isShowingAd) {
            return;
        }
        // With no ad yet, a load starts instead and nothing is shown on this call.
        if (ad == null) {
            init(activity, null);
            return;
        }
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                isShowingAd = false;
                init(activity, null);
            }
        });
        isShowingAd = true;
        ad.show(activity);
        // Cleared right after show so the same ad is never shown twice; the next one arrives
        // through onAdLoaded after the reload on dismissal.
        ad = null;
    }
}
