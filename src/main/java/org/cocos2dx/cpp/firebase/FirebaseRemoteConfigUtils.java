/*
 * Wraps the Firebase Remote Config singleton. init starts a fetch-and-activate and only logs how
 * it ended. The getters read whatever values are active when they are called, so calls made before
 * activation finishes see the previously active or default values.
 */
package org.cocos2dx.cpp.firebase;

import android.content.Context;
import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.cocos2dx.cpp.utility.Debugger;

/**
 * Fetches and activates the Remote Config parameters at start; the getters read the active values.
 */
public class FirebaseRemoteConfigUtils {
    private static final String TAG = "FirebaseRemoteConfigUtils";
    private static FirebaseRemoteConfigUtils instance;

    public static FirebaseRemoteConfigUtils getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfigUtils();
        }
        return instance;
    }

    /**
     * context is not used; the instance always comes from FirebaseRemoteConfig.getInstance().
     */
    public void init(Context context) {
        FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // getResult() is true when new values were activated and false when the active
                // ones were already current.
                Debugger.LogMe(Log.DEBUG, TAG, "Remote config fetched, updated: " + task.getResult());
            } else {
                Debugger.LogMe(Log.ERROR, TAG, "Remote config fetch failed: " + task.getException());
            }
        });
    }

    public boolean getRemoteConfigBoolVal(String key) {
        return FirebaseRemoteConfig.getInstance().getBoolean(key);
    }

    public int getRemoteConfigIntVal(String key) {
        // The long is narrowed by a cast, so values outside the int range wrap, e.g. 4294967297
        // becomes 1.
        return (int) FirebaseRemoteConfig.getInstance().getLong(key);
    }

    public String getRemoteConfigStringVal(String key) {
        return FirebaseRemoteConfig.getInstance().getString(key);
    }
}
