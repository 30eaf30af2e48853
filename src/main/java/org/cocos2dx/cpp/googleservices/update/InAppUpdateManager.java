package org.cocos2dx.cpp.googleservices.update;

import android.app.Activity;

public class InAppUpdateManager {

    public InAppUpdateManager(Activity activity, int updateType) {
    }

    public void checkForUpdate() {
    }
}
