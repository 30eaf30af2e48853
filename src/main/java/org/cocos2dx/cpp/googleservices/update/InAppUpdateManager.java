/*
 * Holds an activity and an update type. On checkForUpdate it asks Play for update info and starts
 * the update flow only when an update is available and that type is allowed. Failures of the check
 * or of starting the flow are logged and not passed on, and the flow's result returns to the
 * activity under REQUEST_CODE_UPDATE.
 */
package org.cocos2dx.cpp.googleservices.update;

import android.app.Activity;
import android.content.IntentSender;
import android.util.Log;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.UpdateAvailability;

import org.cocos2dx.cpp.utility.Debugger;

/**
 * Asks Play for an update and starts its flow when one is available and allowed for the type
 * (AppUpdateType: 0 flexible, 1 immediate).
 */
public class InAppUpdateManager {
    private static final String TAG = "InAppUpdateManager";
    /**
     * The request code that the activity receives with the update flow's result.
     */
    private static final int REQUEST_CODE_UPDATE = 530;
    /** Used instead of Play's manager when set (tests set a FakeAppUpdateManager). */
    static AppUpdateManager appUpdateManager;
    private final Activity activity;
    private final int updateType;

    public InAppUpdateManager(Activity activity, int updateType) {
        this.activity = activity;
        this.updateType = updateType;
    }

    public void checkForUpdate() {
        // Chosen on every check, so a manager set later is used by the next call.
        AppUpdateManager manager = appUpdateManager != null ? appUpdateManager : AppUpdateManagerFactory.create(activity);
        manager.getAppUpdateInfo().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                Debugger.LogMe(Log.ERROR, TAG, "Update check failed: " + task.getException());
                return;
            }
            AppUpdateInfo info = task.getResult();
            // Both conditions must hold: an available update whose type is not allowed, e.g.
            // immediate when only flexible is offered, starts nothing.
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(updateType)) {
                try {
                    // If the flow's intent cannot be sent, SendIntentException is logged and the
                    // check ends.
                    manager.startUpdateFlowForResult(info, activity,
                            AppUpdateOptions.newBuilder(updateType).build(), REQUEST_CODE_UPDATE);
                } catch (IntentSender.SendIntentException e) {
                    Debugger.LogMe(Log.ERROR, TAG, "Update flow failed: " + e);
                }
            }
        });
    }
}
