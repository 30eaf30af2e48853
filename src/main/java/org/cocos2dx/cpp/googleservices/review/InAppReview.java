package org.cocos2dx.cpp.googleservices.review;

import android.app.Activity;

public class InAppReview {

    public static void app_launched(Activity activity) {
    }
}
