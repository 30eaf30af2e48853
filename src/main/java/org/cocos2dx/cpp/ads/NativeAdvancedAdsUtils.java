/*
 * Loads one native ad and shows its headline in a NativeAdView added over the activity's content,
 * centred at the bottom. All view work runs on the UI thread. nativeAd keeps the latest loaded ad
 * and is never cleared, so it can be shown again. adView tracks the one view on screen so it can
 * be removed before another is added or when hidden.
 */
package org.cocos2dx.cpp.ads;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.utility.Constants;

public class NativeAdvancedAdsUtils {
    private static NativeAdvancedAdsUtils instance;
    private NativeAd nativeAd;
    private NativeAdView adView;

    public static NativeAdvancedAdsUtils getInstance() {
        if (instance == null) {
            instance = new NativeAdvancedAdsUtils();
        }
        return instance;
    }

    public void initializeNativeAdvanceAd() {
        AppActivity activity = AppActivity.objAppActivity;
        // Each successful load replaces nativeAd with the newest ad.
        activity.runOnUiThread(() -> new AdLoader.Builder(activity, Constants.NATIVE_AD_UNIT_ID)
                .forNativeAd(ad -> nativeAd = ad).build().loadAd(new AdRequest.Builder().build()));
    }

    public void showNativeAdvanceAd() {
        AppActivity activity = AppActivity.objAppActivity;
        activity.runOnUiThread(() -> {
            // With nothing loaded, a load starts and nothing is shown; a later call shows the ad
            // once it has arrived.
            if (nativeAd == null) {
                initializeNativeAdvanceAd();
                return;
            }
            // Removing first keeps at most one ad view on screen across repeated shows.
            removeAdView();
            TextView headline = new TextView(activity);
            headline.setText(nativeAd.getHeadline());
            adView = new NativeAdView(activity);
            adView.addView(headline);
            activity.addContentView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        });
    }

    public void hideNativeAdvanceBannerAd() {
        AppActivity.objAppActivity.runOnUiThread(this::removeAdView);
    }

    /**
     * Does nothing when no view is shown; nulling adView afterwards makes a second hide do nothing
     * too.
     */
    private void removeAdView() {
        if (adView != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
            adView = null;
        }
    }
}
