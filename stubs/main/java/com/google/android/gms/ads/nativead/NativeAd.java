/* Stand-in for Google Mobile Ads: a native ad; the stand-in's one creative has a headline only. */
package com.google.android.gms.ads.nativead;

public class NativeAd {

    public String getHeadline() {
        // The headline is fixed here; the SDK returns the served ad's headline.
        return "Stand-in native ad";
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
