/*
 * Drives AppActivity's static entry points, which the native game side calls, after
 * Launcher.launch() has started the activity under Robolectric. Results are read through
 * Robolectric shadows: started intents, dialogs, the content resolver, permissions and logs.
 * ShadowAppActivity records calls back to the native side as strings. Tests clear that record
 * after launch, because the ads loaded at start add entries, and then compare the exact list.
 */
package org.cocos2dx.cpp;

import static org.cocos2dx.cpp.AppActivity.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /**
     * Web store page of this package. The more-apps test appends an app suffix to it, and both
     * tests compare it with the URL that is started once only the web page resolves.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=org.cocos2dx.cpp";
    private static final String IMAGES = Manifest.permission.READ_MEDIA_IMAGES;

    /** Only url resolves: a market: link then throws ActivityNotFoundException. */
    private static void onlyBrowser(Activity activity, String url) {
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(url)), new ResolveInfo());
        // Robolectric lets any intent start by default. Turning on the activity check makes an
        // intent with no registered handler throw, and that is what sends the code to its web
        // fallback.
        shadowOf(activity.getApplication()).checkActivities(true);
    }

    /**
     * Robolectric keeps started intents in a queue. This removes and returns the oldest unread
     * one, or null when none is left, so each call sees the next start.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Passes only if the next start is a chooser wrapping a text/plain send, then returns the text
     * being shared.
     */
    private static String shared(Activity activity) {
        Intent chooser = next(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("text/plain", send.getType());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void userDefaultsAndPurchaseFlag() {
        Launcher.launch();
        assertFalse(GetUserDefaultBoolValForKey("sound"));
        assertEquals(0, GetUserDefaultIntValForKey("level"));
        assertEquals("", GetUserDefaultStringValForKey("name"));
        SetUserDefaultBoolValForKey(true, "sound");
        SetUserDefaultIntValForKey(7, "level");
        SetUserDefaultStringValForKey("Ann", "name");
        SaveIAPFlagToSharedPrefs("unlock_all", true);
        assertTrue(GetUserDefaultBoolValForKey("sound"));
        assertEquals(7, GetUserDefaultIntValForKey("level"));
        assertEquals("Ann", GetUserDefaultStringValForKey("name"));
        assertTrue(IsInAppPurchased("unlock_all"));
    }

    @Test
    public void moreAppsListOpensStorePages() {
        AppActivity activity = Launcher.launch();
        // Robolectric records the started activity but does not create it, so the list is checked
        // on a separately built MoreAppsActivity.
        ShowMoreAppsList();
        assertEquals(MoreAppsActivity.class.getName(), next(activity).getComponent().getClassName());
        MoreAppsActivity more = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
        ListView list = more.findViewById(R.id.more_apps_list);
        assertEquals("Racing Game", list.getItemAtPosition(1));
        // No resolver check is on yet, so the market: link for position 1 starts unchanged.
        list.performItemClick(null, 1, 1);
        assertEquals("market://details?id=org.cocos2dx.cpp.racing", next(more).getDataString());
        // Now only the puzzle web page resolves, so position 0's market: link throws and its web
        // URL is started instead.
        onlyBrowser(more, STORE + ".puzzle");
        list.performItemClick(null, 0, 0);
        assertEquals(STORE + ".puzzle", next(more).getDataString());
    }

    @Test
    public void loadingScreenShowsAndDismisses() {
        Launcher.launch();
        ShowLoadingScreen("Loading");
        var dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        // A second call while the dialog is shown updates that same dialog's message rather than
        // opening a new one, which is why the dialog read above now says Saving.
        ShowLoadingScreen("Saving");
        assertEquals("Saving", ((TextView) dialog.findViewById(android.R.id.message)).getText());
        DismissLoadingScreen();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void dismissWithNoLoadingScreenDoesNothing() {
        Launcher.launch();
        DismissLoadingScreen();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void shareScoreWithStoreLink() {
        AppActivity activity = Launcher.launch();
        String app = "'" + activity.getString(R.string.app_name) + "'";
        OpenShareActivityWithScore(0);
        String text = shared(activity);
        assertTrue(text.contains("amazing Android Game " + app));
        assertTrue(text.endsWith("/details?id=org.cocos2dx.cpp"));
        OpenShareActivityWithScore(120);
        assertTrue(shared(activity).contains("I got 120 score on " + app));
    }

    @Test
    public void openUrlAndRequestReview() {
        AppActivity activity = Launcher.launch();
        OpenURL("https://example.com/help");
        Intent view = next(activity);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/help", view.getDataString());
        // RequestReview opens the market: link while it resolves. After onlyBrowser blocks it, the
        // same call starts the web store page.
        RequestReview();
        assertEquals("market://details?id=org.cocos2dx.cpp", next(activity).getDataString());
        onlyBrowser(activity, STORE);
        RequestReview();
        assertEquals(STORE, next(activity).getDataString());
    }

    @Test
    public void saveImageAsksPermissionThenSaves() throws Exception {
        AppActivity activity = Launcher.launch();
        ShadowAppActivity.clearNativeCalls(); // the ads the start loaded
        // The start asked for VIBRATE (RequestPermissionHandler).
        assertEquals(103, shadowOf(activity).getLastRequestedPermission().requestCode);
        // A 4x3 JPEG in the app's files directory, under the name the save reads. Its height of 3
        // is checked at the end.
        try (OutputStream out = activity.openFileOutput("my_image.jpg", 0)) {
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The shadow resolver numbers inserts from 1.
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        shadowOf(activity.getContentResolver())
                .registerOutputStream(Uri.parse("content://media/external/images/media/1"), saved);

        // The permission is not granted yet, so the call only requests it with code 102 and
        // reports nothing to the native side.
        SaveImageToGallery();
        var request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(102, request.requestCode);
        assertEquals(IMAGES, request.requestedPermissions[0]);

        shadowOf(activity.getApplication()).grantPermissions(IMAGES);
        // Replaying the result with 0 (PERMISSION_GRANTED) after granting is what runs the save,
        // which then reports true once.
        activity.onRequestPermissionsResult(102, request.requestedPermissions, new int[]{0});
        assertEquals(List.of("NativeImageDownloaded(true)"), ShadowAppActivity.nativeCalls());
        byte[] jpeg = saved.toByteArray();
        // Decoding gives height 3, as in the bitmap written above, so the file's bytes reached the
        // media store.
        assertEquals(3, BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getHeight());
    }

    @Test
    public void saveImageReportsFalseWhenImageMissing() {
        AppActivity activity = Launcher.launch();
        ShadowAppActivity.clearNativeCalls(); // the ads the start loaded
        // The permission is granted up front, so the save runs at once. No my_image.jpg was
        // written, so it reports false.
        shadowOf(activity.getApplication()).grantPermissions(IMAGES);
        SaveImageToGallery();
        assertEquals(List.of("NativeImageDownloaded(false)"), ShadowAppActivity.nativeCalls());
        assertEquals(1, shadowOf(activity.getContentResolver()).getDeletedUris().size()); // no orphan
    }

    /** Off the UI thread, as the game calls it; fails, not hangs, if it never returns. */
    private static void unzip() throws InterruptedException {
        Thread game = new Thread(() -> UnzipResources(""));
        game.setDaemon(true);
        game.start();
        // Waits at most 10000 ms. The check below then turns a hang into a failure instead of a
        // stuck run.
        game.join(10000);
        assertFalse("UnzipResources did not return", game.isAlive());
    }

    @Test
    public void unzipExtractsOnceThenFindsFolder() throws Exception {
        AppActivity activity = Launcher.launch();
        ShadowAppActivity.clearNativeCalls(); // the ads the start loaded
        File config = new File(activity.getCacheDir(), "Resources/config.json");
        unzip();
        assertTrue(new File(activity.getCacheDir(), "Resources/version.txt").exists());
        assertTrue(config.delete());
        unzip();
        // Still missing, so the second call found the folder and skipped extraction, yet it
        // reports true like the first.
        assertFalse(config.exists());
        assertEquals(List.of("nativeUnzipCallBack(true)", "nativeUnzipCallBack(true)"),
                ShadowAppActivity.nativeCalls());
    }

    @Test
    public void unzipThatFailsIsRedoneNextLaunch() throws Exception {
        File config = new File(Launcher.launch().getCacheDir(), "Resources/config.json");
        assertTrue(config.mkdirs()); // a folder in the file's place fails the extraction
        unzip();
        // With the blocking folder gone, the next call extracts again and writes the file, so a
        // failed run is not treated as done.
        config.delete();
        unzip();
        assertTrue(config.isFile());
    }

    @Test
    public void cachePathNetworkAndKeyHash() throws Exception {
        AppActivity activity = Launcher.launch();
        assertEquals(activity.getCacheDir().getAbsolutePath(), GetCachePath());
        // Robolectric's default active network counts as connected for both checks. With no active
        // network, both give false.
        assertTrue(isInternetConnection() && isNetworkAvailable());
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertFalse(isInternetConnection() || isNetworkAvailable());

        // The expected hash is the SHA-1 of these signature bytes in standard Base64 plus a
        // newline, logged under the tag "Key Hash=".
        Signature signature = new Signature(new byte[]{1, 2, 3});
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .signatures = new Signature[]{signature};
        printKeyHash(activity);
        byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(signature.toByteArray());
        assertEquals("Key Hash=" + Base64.getEncoder().encodeToString(sha1) + "\n",
                ShadowLog.getLogsForTag("Key Hash=").get(0).msg);
    }
}
