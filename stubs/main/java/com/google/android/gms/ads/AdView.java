/* Stand-in for Google Mobile Ads: a banner sized from its AdSize in dp, a solid box once loaded. */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {

    private String adUnitId;
    private AdSize adSize;
    private AdListener listener = new AdListener() {
    };

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        request.send(adUnitId, () -> {
            setBackgroundColor(Color.BLUE);
            listener.onAdLoaded();
        }, e -> listener.onAdFailedToLoad(e));
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(Math.round(adSize.getWidth() * density), Math.round(adSize.getHeight() * density));
    }

    /**
     * Only the listener is replaced here; the SDK's destroy also releases the loaded ad and its
     * resources.
     */
    public void destroy() {
        listener = new AdListener() {
        };
    }

    public void pause() {
    }

    public void resume() {
    }
}
