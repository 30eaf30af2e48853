/*
 * Stand-in for Firebase Crashlytics, which no registry here serves: messages and recorded
 * exceptions go to the log while collection is enabled.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";
    private static FirebaseCrashlytics instance;
    /**
     * This starts false here, so nothing is logged until collection is enabled; the SDK collects
     * by default unless the manifest turns it off.
     */
    private boolean collectionEnabled;

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public void log(String message) {
        if (collectionEnabled) {
            Log.i(TAG, "log: " + message);
        }
    }

    public void recordException(Throwable throwable) {
        if (collectionEnabled) {
            Log.e(TAG, "recordException", throwable);
        }
    }
}
