/*
 * Shows one medium-rectangle AdView centred over the activity and hides it by setting it GONE,
 * keeping the view for later shows. A new view is built and loaded only when none exists or when
 * the stored one belongs to another activity instance.
 */
package org.cocos2dx.cpp.ads;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.utility.Constants;

public class SqureAdsUtils {
    private static SqureAdsUtils instance;
    private AdView squareView;

    public static SqureAdsUtils getInstance() {
        if (instance == null) {
            instance = new SqureAdsUtils();
        }
        return instance;
    }

    public void showAd() {
        AppActivity activity = AppActivity.objAppActivity;
        activity.runOnUiThread(() -> {
            // The context check builds a fresh view after AppActivity.objAppActivity changes to a
            // new activity instance.
            if (squareView == null || squareView.getContext() != activity) {
                squareView = new AdView(activity);
                squareView.setAdUnitId(Constants.SQUARE_AD_UNIT_ID);
                squareView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                activity.addContentView(squareView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                squareView.loadAd(new AdRequest.Builder().build());
            }
            // On the reuse path no reload happens, so the same ad stays until the view is
            // replaced.
            squareView.setVisibility(View.VISIBLE);
        });
    }

    public void hideAd() {
        AppActivity.objAppActivity.runOnUiThread(() -> {
            if (squareView != null) {
                squareView.setVisibility(View.GONE);
            }
        });
    }
}
