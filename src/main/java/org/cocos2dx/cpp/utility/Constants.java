/*
 * Holds app-wide names and the ad unit ids read by the ad utilities. The unit ids are non-final
 * statics, so they can be reassigned at run time and each load reads the current value; AdsTest
 * changes REWARDED_AD_UNIT_ID this way and restores it.
 */
package org.cocos2dx.cpp.utility;

/**
 * App-wide names: the preferences file, the analytics prefix and the AdMob ad unit ids (Google's
 * published sample units).
 */
public class Constants {

    /**
     * Utils uses this file for every saved value, so renaming it hides all stored data.
     */
    public static final String SHARED_PREF_NAME = "cocos_game_prefs";
    public static final String KEY_APP_NAME_FOR_FIREBASE = "cocos_game";

    public static String BANNER_AD_UNIT_ID = "ca-app-pub-3940256099942544/9214589741";
    public static String INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";
    public static String REWARDED_AD_UNIT_ID = "ca-app-pub-3940256099942544/5224354917";
    public static String REWARDED_INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-3940256099942544/5354046379";
    public static String NATIVE_AD_UNIT_ID = "ca-app-pub-3940256099942544/2247696110";
    public static String SQUARE_AD_UNIT_ID = "ca-app-pub-3940256099942544/6300978111";
    public static String APP_OPEN_AD_UNIT_ID = "ca-app-pub-3940256099942544/9257395921";
}
