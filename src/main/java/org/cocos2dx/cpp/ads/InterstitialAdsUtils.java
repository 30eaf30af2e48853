/*
 * Loads and shows interstitial ads, holding at most one loaded ad in a singleton that is its own
 * load callback. A show takes the ad and clears it. The dismissal callback built by onDismissed
 * tells the native side and loads the next ad, so shows and loads alternate. The rewarded
 * utilities reuse onDismissed.
 */
package org.cocos2dx.cpp.ads;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.utility.Constants;
import org.cocos2dx.cpp.utility.Debugger;

public class InterstitialAdsUtils extends InterstitialAdLoadCallback {
    private static InterstitialAdsUtils instance;
    private InterstitialAd ad;

    public static InterstitialAdsUtils getInstance() {
        if (instance == null) {
            instance = new InterstitialAdsUtils();
        }
        return instance;
    }

    /** Tells the native side that a full-screen ad closed, then loads the next one. */
    static FullScreenContentCallback onDismissed(String adName, Runnable loadNext) {
        // A new callback is built for each show; adName reaches the native side unchanged, e.g.
        // InterstitialAd, RewardedAd or RewardedInterstitialAd.
        return new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                AppActivity.OnAdDidDismissFullScreenContent(adName);
                loadNext.run();
            }
        };
    }

    public void loadInterstitialAd() {
        // Load failures are not overridden here, so ad stays null until a later load succeeds.
        InterstitialAd.load(AppActivity.objAppActivity, Constants.INTERSTITIAL_AD_UNIT_ID, new AdRequest.Builder().build(), this);
    }

    @Override
    public void onAdLoaded(InterstitialAd loaded) {
        ad = loaded;
    }

    public void showInterstitialAd() {
        AppActivity activity = AppActivity.objAppActivity;
        activity.runOnUiThread(() -> {
            // Not loaded: logs, starts a load rather than waiting, and shows nothing on this call.
            if (ad == null) {
                Debugger.LogMe(Log.ERROR, "InterstitialAd", "not loaded yet");
                loadInterstitialAd();
                return;
            }
            ad.setFullScreenContentCallback(onDismissed("InterstitialAd", this::loadInterstitialAd));
            ad.show(activity);
            // Cleared so a second call before the next load finishes takes the not-loaded branch.
            ad = null;
        });
    }
}
