/*
 * Shared start path for every test class: launch() builds the activity the same way each time and
 * returns it once its posted work has run, so callers can assert at once.
 */
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: launches AppActivity as the game does, with Robolectric as the host, prints the
 * app's log, then the calls the native side received. Run it by name (see the README); the tests
 * launch the activity through {@link #launch()} too.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    /**
     * Does the host's part (the manifest's startup provider, which starts ProcessLifecycleOwner),
     * then creates, starts and resumes AppActivity as the task root, and runs what it posted.
     */
    public static AppActivity launch() {
        // Cleared first, so the record holds only what this launch sends to the native side.
        ShadowAppActivity.clearNativeCalls();
        // Must run before the activity is built, because it starts ProcessLifecycleOwner, and
        // StartTest shows the launch adds an observer to that lifecycle.
        Robolectric.setupContentProvider(InitializationProvider.class);
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void start() {
        // Sends Robolectric's captured log to standard output, so a run by name prints the app's
        // log.
        ShadowLog.stream = System.out;
        launch();
        System.out.println("Native calls: " + ShadowAppActivity.nativeCalls());
    }
}
