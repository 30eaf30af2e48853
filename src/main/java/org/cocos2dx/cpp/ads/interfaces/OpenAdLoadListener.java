/*
 * Only the listener given to the latest init call hears these events.
 */
package org.cocos2dx.cpp.ads.interfaces;

/**
 * Told by AppOpenAdsUtil whether its app-open ad loaded.
 */
public interface OpenAdLoadListener {
    void onOpenAdLoaded();

    void onOpenAdFailed();
}
