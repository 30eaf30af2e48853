/*
 * Checks AppActivity's Firebase entry points by reading what is logged under Robolectric.
 * Analytics events are read under the FirebaseAnalytics tag. Remote config values come from a
 * properties file, which the launch-time fetch reads from the path held in the
 * firebase.remoteconfig.template system property.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.cocos2dx.cpp.utility.Constants;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FirebaseTest {

    /**
     * Last message under the tag, or the empty string when none, so callers never index an empty
     * list.
     */
    private static String lastLog(String tag) {
        var logs = ShadowLog.getLogsForTag(tag);
        return logs.isEmpty() ? "" : logs.get(logs.size() - 1).msg;
    }

    @Test
    public void logFirebaseEventLogsNameAndParameters() {
        Launcher.launch();
        AppActivity.LogFirebaseEvent("game_open");
        assertEquals("logEvent: game_open", lastLog("FirebaseAnalytics"));
        // With parameters, the event name gains the app-name prefix, and the id and action are
        // logged as my_id=id_7 and my_action=play. The plain call above keeps its bare name.
        AppActivity.LogFirebaseEvent("level_start", "7", "play", true);
        String msg = lastLog("FirebaseAnalytics");
        assertTrue(msg, msg.startsWith("logEvent: " + Constants.KEY_APP_NAME_FOR_FIREBASE + "_level_start "));
        assertTrue(msg, msg.contains(" my_id=id_7") && msg.contains(" my_action=play"));
    }

    @Test
    public void remoteConfigGettersReadPublishedTemplate() throws Exception {
        File template = File.createTempFile("remoteconfig", ".properties");
        Files.writeString(template.toPath(), "rc_sound=yes\nrc_lives=5\nrc_title=Hello\n");
        // The template is read during launch only, so the property is cleared and the file deleted
        // right after, and the getters below still see the fetched values.
        System.setProperty("firebase.remoteconfig.template", template.getPath());
        try {
            Launcher.launch();
        } finally {
            System.clearProperty("firebase.remoteconfig.template");
            template.delete();
        }
        assertTrue(AppActivity.GetRemoteConfigBoolVal("rc_sound"));
        assertEquals(5, AppActivity.GetRemoteConfigIntVal("rc_lives"));
        assertEquals("Hello", AppActivity.GetRemoteConfigStringVal("rc_title"));
        // A key absent from the template gives 0.
        assertEquals(0, AppActivity.GetRemoteConfigIntVal("rc_missing"));
    }

    @Test
    public void noTemplateFetchFailsAndGettersGiveDefaults() {
        Launcher.launch();
        // Without the property, the launch-time fetch fails, and every getter falls back to false,
        // 0 or the empty string.
        assertTrue(lastLog("FirebaseRemoteConfigUtils").startsWith("Remote config fetch failed"));
        assertFalse(AppActivity.GetRemoteConfigBoolVal("rc_unpublished"));
        assertEquals(0, AppActivity.GetRemoteConfigIntVal("rc_unpublished"));
        assertEquals("", AppActivity.GetRemoteConfigStringVal("rc_unpublished"));
    }
}
