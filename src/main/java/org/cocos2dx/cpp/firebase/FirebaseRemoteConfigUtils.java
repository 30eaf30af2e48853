package org.cocos2dx.cpp.firebase;

import android.content.Context;

public class FirebaseRemoteConfigUtils {
    private static FirebaseRemoteConfigUtils instance;

    public static FirebaseRemoteConfigUtils getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfigUtils();
        }
        return instance;
    }

    public void init(Context context) {
    }

    public boolean getRemoteConfigBoolVal(String key) {
        return false;
    }

    public int getRemoteConfigIntVal(String key) {
        return 0;
    }

    public String getRemoteConfigStringVal(String key) {
        return "";
    }
}
