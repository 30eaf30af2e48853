/*
 * Owns the single banner AdView inside adLayoutForBanner and rebuilds it whenever its size
 * changes. initializeBannerAd builds an adaptive banner on the UI thread. resizeBanner swaps the
 * old view for a new one and keeps its placement and visibility. showBannerAdAtBottom and
 * hideBannerAd move or hide whatever view is current. Every load success goes to the native side
 * through AppActivity.OnBannerAdLoad, and adLayoutForBanner must be set before the first resize.
 */
package org.cocos2dx.cpp.ads;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.utility.Constants;

import java.util.Map;

public class BannerAdsUtil extends AdListener {
    /**
     * Maps the names accepted by resizeBanner to fixed sizes; any other name, such as ADAPTIVE,
     * misses and falls back to the adaptive size.
     */
    private static final Map<String, AdSize> SIZES = Map.of("BANNER", AdSize.BANNER, "LARGE_BANNER", AdSize.LARGE_BANNER,
            "MEDIUM_RECTANGLE", AdSize.MEDIUM_RECTANGLE, "FULL_BANNER", AdSize.FULL_BANNER, "LEADERBOARD", AdSize.LEADERBOARD);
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
        AppActivity.objAppActivity.runOnUiThread(() -> resizeBanner("ADAPTIVE"));
    }

    @Override
    public void onAdLoaded() {
        AppActivity.OnBannerAdLoad();
    }

    /** Replaces the banner by one of the named size (else adaptive), placed and shown as it was. */
    public void resizeBanner(String bannerSize) {
        AppActivity activity = AppActivity.objAppActivity;
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        AdSize size = SIZES.get(bannerSize);
        AdView old = bannerView;
        bannerView = new AdView(activity);
        bannerView.setAdUnitId(Constants.BANNER_AD_UNIT_ID);
        // The adaptive width is passed in dp: a screen 1080 pixels wide at density 2.75 gives
        // (int) 392.7 = 392.
        bannerView.setAdSize(size != null ? size
                : AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (metrics.widthPixels / metrics.density)));
        bannerView.setAdListener(this);
        // A first banner starts hidden until showBannerAdAtBottom makes it visible.
        bannerView.setVisibility(View.GONE);
        // A replacement copies the old view's params and visibility, and the old view is detached
        // and destroyed before the new one is added, so the layout never holds both.
        if (old != null) {
            bannerView.setLayoutParams(old.getLayoutParams());
            bannerView.setVisibility(old.getVisibility());
            ((ViewGroup) old.getParent()).removeView(old);
            old.destroy();
        }
        adLayoutForBanner.addView(bannerView);
        bannerView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Builds new params on each call, so only horizontal centring and one vertical rule are set,
     * and nothing happens before a banner exists. Unlike hideBannerAd it does not post to the UI
     * thread, so it must be called there.
     */
    public void showBannerAdAtBottom(boolean atBottom) {
        if (bannerView != null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.addRule(atBottom ? RelativeLayout.ALIGN_PARENT_BOTTOM : RelativeLayout.ALIGN_PARENT_TOP);
            bannerView.setLayoutParams(params);
            bannerView.setVisibility(View.VISIBLE);
        }
    }

    public void hideBannerAd() {
        AppActivity.objAppActivity.runOnUiThread(() -> {
            if (bannerView != null) {
                bannerView.setVisibility(View.GONE);
            }
        });
    }
}
