/*
 * Swaps Play's review and update managers for Play Core's fake managers through static fields the
 * production classes read, then checks whether each flow starts. setHook writes a field by
 * reflection. clearHooks puts both fields back to null after every test, so later tests get no
 * fake.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.testing.FakeReviewManager;

import org.cocos2dx.cpp.googleservices.review.InAppReview;
import org.cocos2dx.cpp.googleservices.update.InAppUpdateManager;
import org.cocos2dx.cpp.utility.Utils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class PlayServicesTest {

    /** Sets the package-private hook that replaces Play's manager. */
    private static void setHook(Class<?> owner, String name, Object manager) throws Exception {
        // getDeclaredField finds only fields declared on that class itself, and set(null, ...)
        // works because the field is static.
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, manager);
    }

    @After
    public void clearHooks() throws Exception {
        setHook(InAppReview.class, "reviewManager", null);
        setHook(InAppUpdateManager.class, "appUpdateManager", null);
    }

    @Test
    public void thirdLaunchLaunchesReviewFlow() throws Exception {
        // A one-element array, because the anonymous subclass may only capture effectively final
        // locals but still needs to count calls.
        int[] flows = {0};
        setHook(InAppReview.class, "reviewManager", new FakeReviewManager(RuntimeEnvironment.getApplication()) {
            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
                flows[0]++;
                return super.launchReviewFlow(activity, info);
            }
        });
        AppActivity activity = Launcher.launch();
        InAppReview.app_launched(activity);
        // Runs the fake's posted task callbacks on the main looper before the count is read.
        shadowOf(Looper.getMainLooper()).idle();
        // After launch, the first explicit app_launched starts no flow and the second starts
        // exactly one.
        assertEquals(0, flows[0]);
        InAppReview.app_launched(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, flows[0]);
    }

    private static FakeAppUpdateManager launchWithUpdate(boolean available) throws Exception {
        FakeAppUpdateManager fake = new FakeAppUpdateManager(RuntimeEnvironment.getApplication());
        if (available) {
            // Version code 2 with the FLEXIBLE type makes the fake report a flexible update to the
            // activity.
            fake.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
        }
        setHook(InAppUpdateManager.class, "appUpdateManager", fake);
        // Reset before launch so the start checks for an update again, since StartTest shows a
        // launch leaves this flag at 1.
        Utils.FLAG_APP_UPDATE = 0;
        Launcher.launch();
        return fake;
    }

    @Test
    public void availableUpdateStartsFlexibleFlow() throws Exception {
        // The fake shows its confirmation dialog only after the app has started the update flow.
        assertTrue(launchWithUpdate(true).isConfirmationDialogVisible());
    }

    @Test
    public void noUpdateStartsNoFlow() throws Exception {
        assertFalse(launchWithUpdate(false).isConfirmationDialogVisible());
    }
}
