/*
 * Static helpers that read and write one private SharedPreferences file. Every save uses apply, so
 * it returns at once and reaches disk later, while reads in the same process already see the new
 * value. Purchase flags share this file and key space with other values and are keyed only by
 * product id.
 */
package org.cocos2dx.cpp.utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * User defaults and purchase flags, all in the Constants.SHARED_PREF_NAME preferences.
 */
public class Utils {

    /**
     * 0 until the start has run the in-app update check in this process.
     */
    public static int FLAG_APP_UPDATE = 0;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(Constants.SHARED_PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static void saveInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    public static void saveString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    /**
     * Reads the flag that AppActivity.SaveIAPFlagToSharedPrefs writes under the product id.
     */
    public static boolean isInAppPurchased(Context context, String productId) {
        // A product never bought reads false; a value of another type stored under the same key
        // makes getBoolean throw ClassCastException.
        return prefs(context).getBoolean(productId, false);
    }
}
