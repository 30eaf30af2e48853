/*
 * Counts launches in preferences. On the third launch it resets the count and requests the Play
 * review flow, launching it when the request succeeds. The count is saved before the request, so a
 * failed request still waits another three launches.
 */
package org.cocos2dx.cpp.googleservices.review;

import android.app.Activity;
import android.util.Log;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import org.cocos2dx.cpp.utility.Debugger;
import org.cocos2dx.cpp.utility.Utils;

/**
 * Counts app launches; every LAUNCHES_UNTIL_PROMPT launches it asks Play for the review flow
 * (Play decides whether it is shown) and starts the count again.
 */
public class InAppReview {
    private static final String TAG = "InAppReview";
    private static final String KEY_LAUNCH_COUNT = "review_launch_count";
    private static final int LAUNCHES_UNTIL_PROMPT = 3;
    /** Used instead of Play's manager when set (tests set a FakeReviewManager). */
    static ReviewManager reviewManager;

    public static void app_launched(Activity activity) {
        // Example: a stored 2 gives count 3, which is saved as 0 and goes on to the request; a
        // stored 0 gives 1, which is saved and returns.
        int count = Utils.getInt(activity, KEY_LAUNCH_COUNT, 0) + 1;
        Utils.saveInt(activity, KEY_LAUNCH_COUNT, count < LAUNCHES_UNTIL_PROMPT ? count : 0);
        if (count < LAUNCHES_UNTIL_PROMPT) {
            return;
        }
        ReviewManager manager = reviewManager != null ? reviewManager : ReviewManagerFactory.create(activity);
        manager.requestReviewFlow().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                manager.launchReviewFlow(activity, task.getResult());
            } else {
                Debugger.LogMe(Log.ERROR, TAG, "Review flow request failed: " + task.getException());
            }
        });
    }
}
