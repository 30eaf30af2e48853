/*
 * Checks in one launch what starting AppActivity sets up: the static instance, the keep-screen-on
 * and fullscreen window flags, one new process lifecycle observer, the banner container in the
 * content view, the update flag at 1, and the messaging token in the AppActivity log.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.firebase.messaging.FirebaseMessaging;

import org.cocos2dx.cpp.ads.BannerAdsUtil;
import org.cocos2dx.cpp.utility.Utils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startSetsUpTheGameActivity() {
        LifecycleRegistry processLifecycle = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // Counted before launch, so the check below proves the launch adds exactly one observer.
        int observers = processLifecycle.getObserverCount();

        AppActivity activity = Launcher.launch();

        assertSame(activity, AppActivity.objAppActivity);
        int flags = activity.getWindow().getAttributes().flags;
        // Masking keeps just that bit, so other window flags do not affect the check.
        assertEquals(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        assertEquals(WindowManager.LayoutParams.FLAG_FULLSCREEN, flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertEquals(observers + 1, processLifecycle.getObserverCount());
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(content, BannerAdsUtil.getInstance().adLayoutForBanner.getParent());
        assertEquals(1, Utils.FLAG_APP_UPDATE);
        // getResult works here only because the token task is already complete. An unfinished task
        // would throw.
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        assertTrue(ShadowLog.getLogsForTag("AppActivity").stream().anyMatch(log -> token.equals(log.msg)));
    }
}
