/*
 * Connects a Cocos2d-x game to Android services. Public static methods hand requests to ad,
 * billing, Firebase, preference, sharing and storage helpers, and native methods carry results
 * back to the game. Most static methods go through objAppActivity, which onCreate sets only when
 * the activity is the task root. After setting it, onCreate starts Firebase, registers for process
 * lifecycle events, starts AdMob and runs the update, review and messaging checks. UnzipResources
 * copies Resources.zip from the assets to the cache and extracts it when the app version is newer
 * or the folder is missing, then reports through NativeUnzipDone. SaveImageToGallery requests a
 * missing storage permission first; onRequestPermissionsResult retries the save on a grant, and
 * NativeImageDownloaded reports the outcome.
 */
package org.cocos2dx.cpp;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Random;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.progress.ProgressMonitor;

import org.cocos2dx.cpp.ads.AppOpenAdsUtil;
import org.cocos2dx.cpp.ads.BannerAdsUtil;
import org.cocos2dx.cpp.ads.InterstitialAdsUtils;
import org.cocos2dx.cpp.ads.NativeAdvancedAdsUtils;
import org.cocos2dx.cpp.ads.RewardedAdsUtil;
import org.cocos2dx.cpp.ads.RewardedInterstitialAdsUtils;
import org.cocos2dx.cpp.ads.SqureAdsUtils;
import org.cocos2dx.cpp.ads.interfaces.OpenAdLoadListener;
import org.cocos2dx.cpp.firebase.FirebaseRemoteConfigUtils;
import org.cocos2dx.cpp.googleservices.purchase.IAPBillingManager;
import org.cocos2dx.cpp.googleservices.review.InAppReview;
import org.cocos2dx.cpp.googleservices.update.InAppUpdateManager;
import org.cocos2dx.cpp.utility.Constants;
import org.cocos2dx.cpp.utility.Debugger;
import org.cocos2dx.cpp.utility.Utils;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.firebase.FirebaseApp;

public class AppActivity extends Cocos2dxActivity implements Application.ActivityLifecycleCallbacks, LifecycleObserver, OpenAdLoadListener {

    private static final String TAG = AppActivity.class.getSimpleName();
    /**
     * Static handle that most static entry points use. It stays null until onCreate passes the
     * task-root check and assigns it, so any of those calls made earlier throws
     * NullPointerException.
     */
    public static AppActivity objAppActivity;
    public boolean isFirstCall = false;
    /**
     * Request codes that onRequestPermissionsResult routes: a granted 102 makes it call
     * SaveImageToGallery again, and 103 is read there with no further action.
     */
    static final int PR_CODE_WRITE_EXTERNAL_STORAGE = 102;
    static final int PR_CODE_WRITE_EXTERNAL_VIBRATE = 103;
    RequestPermissionHandler mRequestPermissionHandler;
    /**
     * ShowLoadingScreen creates this the first time and reuses it for later messages.
     * DismissLoadingScreen only hides it, so the same instance stays set.
     */
    private ProgressDialog pDialog;

    /**
     * Assigned in onCreate right after objAppActivity. Both logFirebaseEvent overloads use it, so
     * events can be logged only after onCreate has passed the task-root check.
     */
    private FirebaseAnalytics mFirebaseAnalytics;


    //wifi direct
    WifiP2pManager wifiP2pManager;
    /**
     * Set by initWifiP2p and read by peersUpdated. peersUpdated runs only from the discovery
     * success callback, which comes after both fields are assigned.
     */
    WifiP2pManager.Channel channel;

    //for saving image
   static String IMAGE_NAME = "my_image.jpg";

    /**
     * Static entry for an event that has only a name. It logs, then forwards to the instance
     * method through objAppActivity, which must already be set.
     */
    public static void LogFirebaseEvent(String eventName) {
        Debugger.LogMe(Log.ERROR, TAG, "LogFirebaseEvent, msg: " + eventName);
        objAppActivity.logFirebaseEvent(eventName);
    }

    /**
     * Passes a null parameter bundle, so the event carries only its name.
     */
    private void logFirebaseEvent(String eventName) {
        Debugger.LogMe(Log.ERROR, TAG, "logFirebaseEvent, msg: " + eventName);
        mFirebaseAnalytics.logEvent(eventName, null);
    }

    public static void LogFirebaseEvent(String eventName, String click_id, String click_string, boolean isSplit) {
        Debugger.LogMe(Log.ERROR, TAG, "LogFirebaseEvent, eventName: " + eventName);
        objAppActivity.logFirebaseEvent(eventName, click_id, click_string, isSplit);
    }

    /**
     * Builds two string parameters from the click data. For click_id "7" and click_string "play",
     * my_id is "id_7" and my_action is "play".
     */
    private void logFirebaseEvent(String eventName, String click_id, String click_string, boolean isSplit) {
        Debugger.LogMe(Log.ERROR, TAG, "logFirebaseEvent, eventName: " + eventName + " actionId: " + click_id + " actionName: " + click_string);
        Bundle bundle = new Bundle();
        // With isSplit true, an eventName of "win" is sent as the value of
        // Constants.KEY_APP_NAME_FOR_FIREBASE, then an underscore, then "win". With false the name
        // is sent unchanged.
        if (isSplit) {
            eventName = Constants.KEY_APP_NAME_FOR_FIREBASE + "_" + eventName;
        }
        bundle.putString("my_id", "id_" + click_id);
        bundle.putString("my_action", click_string);
        mFirebaseAnalytics.logEvent(eventName, bundle);
    }

    /**
     * Returns nothing; it only passes the identifier to the IAPBillingManager singleton.
     */
    public static void BuyProduct(String productIdenfier) {
        Debugger.LogMe(Log.ERROR, TAG, "BuyProduct, productIdenfier: " + productIdenfier);
        IAPBillingManager.getInstance().buyProduct(productIdenfier);
    }

    public static void CallFBAPI(String strAPI, String userId, String accessToken, String strViaScreen) {
    }

    public static void DeleteSavedData() {
        Debugger.LogMe(Log.ERROR, "r->", "SocketDisconnect");
    }

    /**
     * Posts to the UI thread, so it runs after any ShowLoadingScreen that was posted earlier. When
     * no dialog has been created yet it does nothing.
     */
    public static void DismissLoadingScreen() {
        Log.e(TAG, "DismissLoadingScreen()");
        objAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (objAppActivity.pDialog != null) {
                    objAppActivity.pDialog.dismiss();
                }
            }
        });
    }

    /**
     * Returns the absolute path of the app's internal cache directory. UnzipResources extracts
     * into this same folder.
     */
    public static String GetCachePath() {
        Debugger.LogMe(Log.ERROR, TAG, "GetCachePath");
        File file = objAppActivity.getCacheDir();
        String path = file.getAbsolutePath();
        return path;
    }

    public static String GetMyFacebookData() {

        return "";
    }

    /**
     * Each of the three remote-config getters forwards the key to the FirebaseRemoteConfigUtils
     * singleton. onCreate initializes that singleton with objAppActivity.
     */
    public static boolean GetRemoteConfigBoolVal(String key) {
        Debugger.LogMe(Log.ERROR, TAG, "GetRemoteConfigBoolVal, key: " + key);
        return FirebaseRemoteConfigUtils.getInstance().getRemoteConfigBoolVal(key);
    }

    public static int GetRemoteConfigIntVal(String key) {
        Debugger.LogMe(Log.ERROR, TAG, "GetRemoteConfigIntVal, key: " + key);
        return FirebaseRemoteConfigUtils.getInstance().getRemoteConfigIntVal(key);
    }

    public static String GetRemoteConfigStringVal(String key) {
        Debugger.LogMe(Log.ERROR, TAG, "GetRemoteConfigStringVal, key: " + key);
        return FirebaseRemoteConfigUtils.getInstance().getRemoteConfigStringVal(key);
    }

    /**
     * The user-default getters read through Utils with objAppActivity as the context. They pass
     * false, 0 or an empty string as the default argument used when the key has no entry.
     */
    public static boolean GetUserDefaultBoolValForKey(String key) {
        Debugger.LogMe(Log.ERROR, TAG, "GetUserDefaultBoolValForKey");
        return Utils.getBoolean(objAppActivity, key, false);
    }

    public static int GetUserDefaultIntValForKey(String key) {
        Debugger.LogMe(Log.ERROR, TAG, "GetUserDefaultIntValForKey");
        return Utils.getInt(objAppActivity, key, 0);
    }

    public static String GetUserDefaultStringValForKey(String key) {
        Debugger.LogMe(Log.ERROR, TAG, "GetUserDefaultStringValForKey");
        return Utils.getString(objAppActivity, key, "");
    }

    public static void HideBannerAd() {
        Debugger.LogMe(Log.ERROR, TAG, "HideBannerAd");
        objAppActivity.hideBannerAd();
    }

    public static void HideInlineAdaptiveBannerAd() {
        Debugger.LogMe(Log.ERROR, TAG, "HideInlineAdaptiveBannerAd");
        objAppActivity.hideInlineAdaptiveBannerAd();
    }

    public static void HideNativeAdvanceBannerAd() {
        Debugger.LogMe(Log.ERROR, TAG, "HideNativeAdvanceBannerAd");
        NativeAdvancedAdsUtils.getInstance().hideNativeAdvanceBannerAd();
    }

    public static void HideMoreButton() {
    }

    public static void HideSqureAd() {
        objAppActivity.hideSqureAd();
    }

    public static void HideUnityAdsBannerAd() {
        Debugger.LogMe(Log.ERROR, TAG, "HideUnityAdsBannerAd");
    }

    public static void IncrementAchievement(String achievementId, int incrementBy) {
        Debugger.LogMe(Log.ERROR, TAG, "IncrementAchievement " + achievementId + ", " + incrementBy);
    }

    /**
     * Passes objAppActivity twice, once as the context and once as the OpenAdLoadListener. This
     * makes the activity's own onOpenAdLoaded and onOpenAdFailed the callbacks the util can call.
     */
    public static void LoadAppOpenAd() {
        Debugger.LogMe(Log.ERROR, TAG, "LoadAppOpenAd");
        AppOpenAdsUtil.getInstance().init(AppActivity.objAppActivity, AppActivity.objAppActivity);
    }

    public static void InitializeIAP() {
        Debugger.LogMe(Log.ERROR, TAG, "InitializeIAP");
        IAPBillingManager.getInstance().initializeIAP();
    }

    public static void InitializeInlineAdaptiveBannerAd() {
        Debugger.LogMe(Log.ERROR, TAG, "InitializeInlineAdaptiveBannerAd");
        objAppActivity.initializeInlineAdaptiveBannerAd();
    }

    public static void InitializeNativeAdvanceAd() {
        Debugger.LogMe(Log.ERROR, TAG, "InitializeNativeAdvanceAd");
        NativeAdvancedAdsUtils.getInstance().initializeNativeAdvanceAd();
    }

    public static void InitializeBannerAd() {
        Debugger.LogMe(Log.ERROR, TAG, "InitializeBannerAd");
        BannerAdsUtil.getInstance().initializeBannerAd();
    }

    public static void InitializeUnityAds() {
        Debugger.LogMe(Log.ERROR, TAG, "InitializeUnityAds");
    }

    public static void InitializeUnityAdsBannerAd() {
        Debugger.LogMe(Log.ERROR, TAG, "InitializeUnityAdsBannerAd");
    }

    public static boolean IsFacebookLoggedIn() {
        Log.e(TAG, "IsFacebookLoggedIn()");
        boolean isLoggin = false;

        return isLoggin;
    }

    public static boolean IsInAppPurchased(String itemId) {
        Debugger.LogMe(Log.ERROR, TAG, "IsInAppPurchased");
        return Utils.isInAppPurchased(objAppActivity, itemId);
    }

    /**
     * Each Load method posts its work with runOnUiThread. That runs the work at once when the
     * caller is already on the UI thread and otherwise queues it, so the call can return before
     * the ad request starts.
     */
    public static void LoadInterstitialAd() {
        Debugger.LogMe(Log.ERROR, TAG, "LoadInterstitialAd");
        objAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                InterstitialAdsUtils.getInstance().loadInterstitialAd();
            }
        });
    }

    public static void LoadRewardedAd() {
        Debugger.LogMe(Log.ERROR, TAG, "LoadRewardedAd");
        objAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RewardedAdsUtil.getInstance().loadRewardedAd();
            }
        });
    }

    public static void LoadRewardedInterstitialAd() {
        Debugger.LogMe(Log.ERROR, TAG, "LoadRewardedInterstitialAd");
        objAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RewardedInterstitialAdsUtils.getInstance().loadRewardedInterstitialAd();
            }
        });
    }

    public static void LoadUnityAdsInterstitialAd() {
        Debugger.LogMe(Log.ERROR, TAG, "LoadUnityAdsInterstitialAd");
    }

    public static void LoadUnityAdsRewardedAd() {
        Debugger.LogMe(Log.ERROR, TAG, "LoadUnityAdsRewardedAd");
    }

    public static void LoginToFacebook() {
        Log.e(TAG, "LoginToFacebook()");
    }

    public static void LoginToGameCenter() {
        Debugger.LogMe(Log.ERROR, TAG, "LoginToGameCenter");
    }

    public static void LogoutToFacebook() {
        Log.e(TAG, "LogoutToFacebook()");
    }

    /**
     * Implemented in native code. invokeNativeCodeImageDownloaded is the Java path that calls it
     * with the result of a gallery save.
     */
    public static native void NativeImageDownloaded(boolean val);

    /**
     * Forwards the unzip result to nativeUnzipCallBack on the calling thread. UnzipResources sends
     * true when extraction is done or not needed, and false on an exception.
     */
    public static void NativeUnzipDone(boolean val) {
        Log.d(TAG, "nativeUnzipCallBack()");
        nativeUnzipCallBack(val);
    }

    /**
     * The native methods from here on carry ad, login and purchase results into the game; their
     * bodies are in native code.
     */
    public static native void OnAdDidDismissFullScreenContent(String strResponse);

    public static native void OnBannerAdLoad();

    public static native void OnFBLogin(boolean loginSuccess, String strResponse);

    public static native void OnIAPCanceled(String productIdenfier);

    public static native void OnIAPFailed(String productIdenfier, String strErrorDescription);

    public static native void OnIAPRestored(String productIdenfier);

    public static native void OnIAPSuccess(String productIdenfier);

    public static native void OnRewardedAdFailedToLoad(String strResponse);

    public static native void OnRewardedAdLoaded(String strRewardedType);

    public static native void OnUserEarnedReward(String strRewardedType, int RewardedCount);

    public static void OpenAchievements() {
        Debugger.LogMe(Log.ERROR, TAG, "OpenAchievements");
    }

    public static void OpenLeaderboard(String idLeaderboard) {
        Debugger.LogMe(Log.ERROR, TAG, "OpenLeaderboard " + idLeaderboard);
    }

    public static void OpenShareActivityWithScore(long scoreValue) {

        try {
            String txtMessage = "";
            if (scoreValue <= 0) {
                txtMessage = "Hey! Checkout this amazing Android Game '" + objAppActivity.getString(R.string.app_name) + "'.";
            } else {
                txtMessage = "Hey! I got " + scoreValue + " score on '" + objAppActivity.getString(R.string.app_name) + "' Android Game. Checkout this amazing game.";
            }

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            String packName = objAppActivity.getPackageName();
            Log.d(TAG, "OpenShareActivityWithScore: " + packName);
            shareIntent.putExtra(Intent.EXTRA_TEXT, txtMessage + "\nhttp://play.google.com/store/apps/details?id=" + packName);
            // Wraps the send intent in a chooser, so the user picks the target app each time. Any
            // exception while building or starting it is logged and dropped, so the game sees no
            // error.
            Cocos2dxActivity.getContext().startActivity(Intent.createChooser(shareIntent, "Share Via"));
        } catch (Exception e) {
            Log.e(TAG, "e: " + e.getLocalizedMessage());
        }


    }

    public static void OpenURL(String url) {
        Cocos2dxHelper.openURL(url);
    }

    public static void RequestProducts() {
        Debugger.LogMe(Log.ERROR, TAG, "requestProducts");
        IAPBillingManager.getInstance().requestProducts();
    }

    /**
     * Tries the market: scheme first. When no app handles it, it retries with the web store
     * address; an ActivityNotFoundException from that second start passes on to the caller.
     */
    public static void RequestReview() {
        Debugger.LogMe(Log.ERROR, TAG, "RequestReview");
        try {
            Intent intent = objAppActivity.rateIntentForUrl("market://details");

            objAppActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent intent = objAppActivity.rateIntentForUrl("https://play.google.com/store/apps/details");

            objAppActivity.startActivity(intent);
        }
    }

    /**
     * Passes the size string unchanged to BannerAdsUtil on the UI thread; BannerAdsUtil defines
     * which values it accepts.
     */
    public static void ResizeBanner(String bannerSize) {
        objAppActivity.runOnUiThread(() -> BannerAdsUtil.getInstance().resizeBanner(bannerSize));
    }

    public static void RestorePurchases() {
        Debugger.LogMe(Log.ERROR, TAG, "RestorePurchases");
        IAPBillingManager.getInstance().restorePurchases();
    }

    public static void SaveIAPFlagToSharedPrefs(String KEY, boolean isStatus) {
        Debugger.LogMe(Log.ERROR, TAG, "SaveIAPFlagToSharedPrefs");
        objAppActivity.saveIAPFlagToSharedPrefs(KEY, isStatus);
    }

    /**
     * Android 13 and later check READ_MEDIA_IMAGES; older versions check WRITE_EXTERNAL_STORAGE.
     * When the permission is held the image is saved at once. Otherwise the method requests it
     * with code 102 and returns, and onRequestPermissionsResult calls this method again only if
     * the first result is a grant, so a refusal sends no NativeImageDownloaded result.
     */
    public static void SaveImageToGallery() {
        Debugger.LogMe(Log.ERROR, TAG, "SaveImageToGallery");
        String storagePermission;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            storagePermission = Manifest.permission.READ_MEDIA_IMAGES;
        } else {
            storagePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        }

        int hasStoragePermission = ContextCompat.checkSelfPermission(objAppActivity, storagePermission);
        if (hasStoragePermission == PackageManager.PERMISSION_GRANTED) {
           objAppActivity.saveImageToGalleryAfterPermission();

        } else {
            ActivityCompat.requestPermissions(objAppActivity, new String[]{storagePermission}, PR_CODE_WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * The arguments come value first, then key, which is the reverse of the Utils save calls they
     * forward to; keep this order when calling these setters.
     */
    public static void SetUserDefaultBoolValForKey(boolean val, String key) {
        Debugger.LogMe(Log.ERROR, TAG, "SetUserDefaultBoolValForKey");
        Utils.saveBoolean(objAppActivity, key, val);
    }

    public static void SetUserDefaultIntValForKey(int val, String key) {
        Debugger.LogMe(Log.ERROR, TAG, "SetUserDefaultIntValForKey val " + val + " -- key " + key);
        Utils.saveInt(objAppActivity, key, val);
    }

    public static void SetUserDefaultStringValForKey(String val, String key) {
        Debugger.LogMe(Log.ERROR, TAG, "SetUserDefaultStringValForKey");
        Utils.saveString(objAppActivity, key, val);
    }


    public static void ShareImageLudo(String bitmapFilePath) {

    }

    public static void ShowAppOpenAd() {
        Debugger.LogMe(Log.ERROR, TAG, "ShowAppOpenAd");
    }

    /**
     * Posted to the UI thread because the banner lives in the view container that initializeAdmob
     * adds to the activity.
     */
    public static void ShowBannerAdAtBottom(boolean atBottom) {
        Debugger.LogMe(Log.ERROR, TAG, "ShowBannerAdAtBottom, isBottom " + atBottom);
        objAppActivity.runOnUiThread(() -> objAppActivity.showBannerAdAtBottom(atBottom));
    }

    public static void ShowInlineAdaptiveBannerAd() {
        Debugger.LogMe(Log.ERROR, TAG, "ShowInlineAdaptiveBannerAd");
        objAppActivity.showInlineAdaptiveBannerAd();
    }

    public static void ShowInterstitialAd() {
        Debugger.LogMe(Log.ERROR, TAG, "ShowInterstitialAd");
        InterstitialAdsUtils.getInstance().showInterstitialAd();
    }

    /**
     * Runs on the UI thread. A second call while the dialog is showing reuses the dialog and only
     * changes its message. setCancelable(false) stops the back key and outside touches from
     * closing it, so DismissLoadingScreen has to remove it.
     */
    public static void ShowLoadingScreen(final String msg) {
        Log.e(TAG, "ShowLoadingScreen() : " + msg);
        objAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (objAppActivity.pDialog == null) {
                    objAppActivity.pDialog = new ProgressDialog(objAppActivity);
                }
                objAppActivity.pDialog.setMessage(msg);
                objAppActivity.pDialog.setCancelable(false);
                objAppActivity.pDialog.show();
            }
        });
    }

    /**
     * Opens MoreAppsActivity on top of the game in the same task.
     */
    public static void ShowMoreAppsList() {
        objAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent mIntent = new Intent(objAppActivity, MoreAppsActivity.class);
                objAppActivity.startActivity(mIntent);
            }
        });
    }

    public static void ShowMoreButton(int yPos) {
        Log.e(TAG, "ROHAN ShowMoreButton: " + yPos);
    }

    public static void ShowNativeAdvanceAd() {
        Debugger.LogMe(Log.ERROR, TAG, "ShowNativeAdvanceAd");
        NativeAdvancedAdsUtils.getInstance().showNativeAdvanceAd();
    }

    /**
     * When the remove-ads product is recorded as bought, it returns without showing anything and
     * without any native callback.
     */
    public static void ShowRewardedAd() {
        Debugger.LogMe(Log.ERROR, TAG, "ShowRewardedAd");
        if (Utils.isInAppPurchased(objAppActivity, objAppActivity.getResources().getString(R.string.iap_remove_ads))) {
            return;
        }
        objAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RewardedAdsUtil.getInstance().showRewardedAd();
            }
        });
    }

    public static void ShowRewardedInterstitialAd() {
        Debugger.LogMe(Log.ERROR, TAG, "ShowRewardedInterstitialAd");
        objAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RewardedInterstitialAdsUtils.getInstance().showRewardedInterstitialAd();
            }
        });
    }

    public static void ShowSqureAd() {
        objAppActivity.showSqureAd();
    }

    public static void ShowUnityAdsBannerAdAtBottom(boolean atBottom) {
        Debugger.LogMe(Log.ERROR, TAG, "ShowUnityAdsBannerAdAtBottom");
        objAppActivity.runOnUiThread(() -> {

        });
    }

    public static void ShowUnityAdsInterstitialAd() {
        Debugger.LogMe(Log.ERROR, TAG, "ShowUnityAdsInterstitialAd");
    }

    public static void ShowUnityAdsRewardedAd() {
        Debugger.LogMe(Log.ERROR, TAG, "ShowUnityAdsRewardedAd");
    }

    public static void SocketConnection() {
        Debugger.LogMe(Log.ERROR, "r->", "SocketDisconnect");
    }

    public static void SocketDisconnect() {
        Debugger.LogMe(Log.ERROR, "r->", "SocketDisconnect");
    }

    public static void SubmitHighScore(String idLeaderboard, int highScore) {
        Debugger.LogMe(Log.ERROR, TAG, "SubmitHighScore " + idLeaderboard + ", " + highScore);
    }

    public static void UnlockAchievement(String leaderboardId) {
        Debugger.LogMe(Log.ERROR, TAG, "UnlockAchievement " + leaderboardId);
    }

    /**
     * Rooted devices get a blocking dialog whose only button ends the task, and the archive is
     * never extracted. Otherwise the archive is extracted when the app version code is higher than
     * the stored one, or when cache/Resources is missing. In either case NativeUnzipDone(true) is
     * sent only when the state reaches READY, and an exception sends NativeUnzipDone(false).
     */
    public static void UnzipResources(final String unzip_password) {

        // isRooted only checks for a file named su in fixed folders. When one is found, the dialog
        // shows instead of extraction and NativeUnzipDone is never sent.
        if (isRooted()) {
            objAppActivity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    final AlertDialog alertDialog = new AlertDialog.Builder(objAppActivity).create();
                    TextView errTitle = new TextView(objAppActivity);
                    errTitle.setText("This game is not supported rooted device");
                    errTitle.setPadding(10, 10, 10, 10);
                    errTitle.setGravity(Gravity.CENTER);
                    errTitle.setTypeface(null, Typeface.BOLD);
                    errTitle.setTextColor(Color.WHITE);
                    errTitle.setTextSize(20);
                    alertDialog.setCustomTitle(errTitle);
                    // Touches outside the dialog do not close it. Its OK button ends the whole
                    // task, not just this activity.
                    alertDialog.setCanceledOnTouchOutside(false);

                    TextView errMsg = new TextView(objAppActivity);
                    errMsg.setText("Please contact your carrier or vendor to restore an official android release to your device");
                    errMsg.setPadding(10, 10, 10, 10);
                    errMsg.setGravity(Gravity.CENTER);
                    errMsg.setTextColor(Color.WHITE);
                    errMsg.setTextSize(18);
                    alertDialog.setView(errMsg);
                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            objAppActivity.finishAndRemoveTask();
                        }
                    });
                    alertDialog.show();

                }
            });
        } else {
            try {

                // Path of the Resources folder under the cache directory. Only the second branch
                // uses it, and only to check whether it exists, not what it contains.
                File file = new File(objAppActivity.getCacheDir().getAbsolutePath() + "/Resources");

                // If the package lookup fails, the version stays 0. Against a missing saved value
                // (-1) that still counts as newer, so the first run extracts and later runs fall
                // through to the folder check.
                int currentVersionCode = 0;
                try {
                    currentVersionCode = objAppActivity.getPackageManager()
                            .getPackageInfo(objAppActivity.getPackageName(), 0).versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().log("UnzipResources Exception: "+e.getMessage());
                }

                SharedPreferences prefs = objAppActivity.getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
                // A missing key reads as -1, so any real version code is higher on a first
                // install: version 12 against -1 takes the update branch.
                int savedVersionCode = prefs.getInt("version_code", -1);

                Log.d("Kiran", "currentVersionCode" + currentVersionCode);

                Log.d("Kiran", "savedVersionCode" + savedVersionCode);
                // There are three outcomes. A newer version extracts; an unchanged version with
                // the folder missing extracts; an unchanged version with the folder present
                // reports success at once.
                if (currentVersionCode > savedVersionCode) {
                    Log.d("Kiran", "Update");
                    // The new version code is saved only once extraction is done, so an extraction
                    // that fails or is cut short is redone on the next launch.
                    File fileZip = createFileFromInputStream(objAppActivity.getAssets().open("Resources.zip"));
                    // The archive is opened from the copy in the cache, because ZipFile works on a
                    // file, not on an asset stream.
                    ZipFile zipFile = new ZipFile(fileZip);
                    // The password is applied only to an encrypted archive. A null password at
                    // this point throws, and the outer catch turns that into
                    // NativeUnzipDone(false).
                    if (zipFile.isEncrypted()) {
                        zipFile.setPassword(unzip_password.toCharArray());
                    }
                    String desPath = objAppActivity.getCacheDir().getAbsolutePath();
                    zipFile.setRunInThread(false);
                    zipFile.extractAll(desPath);
                    ProgressMonitor mPro = zipFile.getProgressMonitor();
                    // Extraction runs on the calling thread, so the state is final here. (A spin on
                    // zip4j's non-volatile state, waiting for its own thread, could hang for ever.)
                    while (mPro.getState() == ProgressMonitor.State.BUSY) {
                    }
                    if (mPro.getState() == ProgressMonitor.State.READY) {
                        // The temporary copy is deleted only after a READY state. Otherwise it
                        // stays, and the next call's copy overwrites it.
                        if (fileZip.exists()) {
                            fileZip.delete();
                        }
                        // apply updates the in-memory preferences at once and writes them to disk
                        // in the background.
                        prefs.edit().putInt("version_code", currentVersionCode).apply();
                        NativeUnzipDone(true);
                    }
                } else if (!file.exists()) {
                    Log.d("zip", "file is not exists");
                    // Until extraction is done, the next launch must not take a partial folder as
                    // complete.
                    prefs.edit().remove("version_code").commit();

                    // Same copy, password and extraction steps as the update branch. After READY
                    // the version code is stored again, so the next launch takes the path that
                    // only reports success.
                    File fileZip = createFileFromInputStream(objAppActivity.getAssets().open("Resources.zip"));
                    ZipFile zipFile = new ZipFile(fileZip);
                    if (zipFile.isEncrypted()) {
                        zipFile.setPassword(unzip_password.toCharArray());
                    }
                    String desPath = objAppActivity.getCacheDir().getAbsolutePath();
                    Log.d("zip", "getAbsolutePath" + desPath);
                    zipFile.setRunInThread(false);
                    zipFile.extractAll(desPath);
                    ProgressMonitor mPro = zipFile.getProgressMonitor();
                    while (mPro.getState() == ProgressMonitor.State.BUSY) {
                    }
                    if (mPro.getState() == ProgressMonitor.State.READY) {
                        if (fileZip.exists()) {
                            fileZip.delete();
                        }
                        prefs.edit().putInt("version_code", currentVersionCode).apply();
                        NativeUnzipDone(true);
                    }
                } else {
                    // The version matches and the folder exists, so success is reported without
                    // opening the archive.
                    NativeUnzipDone(true);
                    Log.d("zip", "file is exists");
                }

            } catch (Exception e) {
                // Any failure in copying, opening or extracting ends up here. The exception goes
                // to Crashlytics and the game gets NativeUnzipDone(false), and the stored version
                // code is not raised, so the next launch tries again.
                Log.d("zip", "Exception");
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
                Log.v("zip", e.getMessage());
                NativeUnzipDone(false);
            }
        }
    }

    public static native void nativeUnzipCallBack(boolean val);

    private void addMoreButton() {
    }


    /**
     * Copies the stream in 1024-byte chunks to cache/Resources.zip, overwriting any earlier copy.
     * Both streams are closed. An IOException is logged and passed on to the caller.
     */
    private static File createFileFromInputStream(InputStream isLocal) throws IOException {
        try (InputStream is = isLocal) {
            String path = objAppActivity.getCacheDir().getAbsolutePath() + "/Resources.zip";
            File f = new File(path);
            try (OutputStream os = new FileOutputStream(f)) {
                byte[] buffer = new byte[1024];
                int length;
                // read returns -1 at end of stream, which ends the loop; a count of 0 would also
                // end it.
                while ((length = isLocal.read(buffer)) > 0) {
                    os.write(buffer, 0, length);
                }
            }
            return f;
        } catch (IOException e) {
            Log.v("zip1", e.getMessage());
            throw e;
        }
    }

    /**
     * Returns true only when the permission is already held. Otherwise it starts a request with
     * the given code and returns false at once; the answer later reaches
     * onRequestPermissionsResult, which acts only on codes 102 and 103.
     */
    public boolean checkPermissionAndGrantIfNot(String prPermission, int prcode) {
        Debugger.LogMe(Log.ERROR, TAG, "checkPermissionAndGrantIfNot()");
        if (ContextCompat.checkSelfPermission(this, prPermission) == PackageManager.PERMISSION_DENIED) {
            Debugger.LogMe(Log.ERROR, TAG, "Permission denied");
            ActivityCompat.requestPermissions(this, new String[]{prPermission}, prcode);
            return false;
        }
        Debugger.LogMe(Log.ERROR, TAG, "Permission already granted");
        return true;
    }

    /**
     * Tests whether a file with the given name exists in any of eight fixed system folders. For
     * "su" the first path tried is /sbin/su, and the loop stops at the first hit. It checks only
     * that the file exists, not that it can run.
     */
    public static boolean findBinary(String binaryName) {
        boolean found = false;
        String places[] = {"/sbin/", "/system/bin/", "/system/xbin/",
                "/data/local/xbin/", "/data/local/bin/",
                "/system/sd/xbin/", "/system/bin/failsafe/",
                "/data/local/"};

        for (String where : places) {
            if (new File(where + binaryName).exists()) {
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * Converts the screen width from pixels to density-independent units: 1080 pixels at density
     * 2.75 gives 392.7, which the int cast cuts to 392. That width then gives the anchored
     * adaptive banner size for the current orientation.
     */
    private AdSize getAdSize() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        float widthPixels = displayMetrics.widthPixels;
        float density = getResources().getDisplayMetrics().density;
        int adWidth = (int) (widthPixels / density);

        Debugger.LogMe(Log.ERROR, TAG, "getAdSize: widthPixels: " + widthPixels);
        Debugger.LogMe(Log.ERROR, TAG, "getAdSize: density: " + density);
        Debugger.LogMe(Log.ERROR, TAG, "getAdSize: displayMetrics.density: " + displayMetrics.density);
        Debugger.LogMe(Log.ERROR, TAG, "getAdSize: adWidth: " + adWidth);

        return AdSize
                .getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Logs a base64 SHA-1 digest of each signing certificate of a fixed package name, not of this
     * app. A missing package or algorithm is ignored without any log.
     */
    private void getKeyHashOfPackage() {
        try {
            String packageName = "com.example.boardgame";
            PackageInfo info = getPackageManager().getPackageInfo(
                    packageName,
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Debugger.LogMe(Log.DEBUG, "KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException ignored) {

        } catch (NoSuchAlgorithmException ignored) {

        }
    }

    /**
     * Opens the Constants.SHARED_PREF_NAME preferences file; saveIAPFlagToSharedPrefs writes
     * purchase flags through it.
     */
    private SharedPreferences getSHPreferences() {
        SharedPreferences preferences = getSharedPreferences(Constants.SHARED_PREF_NAME, MODE_PRIVATE);
        return preferences;
    }

    private void hideBannerAd() {
        Debugger.LogMe(Log.ERROR, TAG, "hideBannerAd");
        BannerAdsUtil.getInstance().hideBannerAd();
    }

    private void hideInlineAdaptiveBannerAd() {
        Debugger.LogMe(Log.ERROR, TAG, "hideInlineAdaptiveBannerAd");
    }

    private void hideSqureAd() {
        SqureAdsUtils.getInstance().hideAd();
    }

    /**
     * Does nothing unless fine location is already granted, and it never requests that permission.
     * With it, the method opens a Wi-Fi Direct channel on the main looper and starts peer
     * discovery; peersUpdated runs once discovery has started successfully.
     */
    private void initWifiP2p() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        wifiP2pManager = (WifiP2pManager) objAppActivity.getApplicationContext().getSystemService(Context.WIFI_P2P_SERVICE);
        channel = wifiP2pManager.initialize(objAppActivity.getApplicationContext(), objAppActivity.getApplicationContext().getMainLooper(), new WifiP2pManager.ChannelListener() {
            @Override
            public void onChannelDisconnected() {
                Debugger.LogMe(Log.ERROR, "", "onChannelDisconnected");
            }
        });
        wifiP2pManager.discoverPeers(channel, new WifiP2pManager.ActionListener() {
            @Override
            public void onSuccess() {
                peersUpdated();
            }

            @Override
            public void onFailure(int i) {

            }
        });
    }

    private void initializeInlineAdaptiveBannerAd() {
        Debugger.LogMe(Log.ERROR, TAG, "initializeInlineAdaptiveBannerAd");
    }

    /**
     * Returns true only when an active network exists and is connected. getActiveNetworkInfo
     * returns null when there is no default network, and that gives false.
     */
    public static boolean isInternetConnection() {

        ConnectivityManager conManager = (ConnectivityManager) objAppActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conManager.getActiveNetworkInfo();
        return (netInfo != null && netInfo.isConnected());
    }

    /**
     * Same test as isInternetConnection, but it takes the context from Cocos2dxActivity.getContext
     * instead of objAppActivity.
     */
    public static boolean isNetworkAvailable() {
        Context context = Cocos2dxActivity.getContext();
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    private static boolean isRooted() {
        return findBinary("su");
    }

    /**
     * Checks fine location again because requestPeers needs it. The listener receives the current
     * list of nearby devices.
     */
    private void peersUpdated() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        wifiP2pManager.requestPeers(channel, new WifiP2pManager.PeerListListener() {
            @Override
            public void onPeersAvailable(WifiP2pDeviceList wifiP2pDeviceList) {
                for (WifiP2pDevice device : wifiP2pDeviceList.getDeviceList()) {

                }
            }
        });
    }

    /**
     * Utils.FLAG_APP_UPDATE is static, so the flexible update check runs at most once per process,
     * even when the activity is created again.
     */
    private void preLoader() {
        if (Utils.FLAG_APP_UPDATE == 0) {
            Utils.FLAG_APP_UPDATE = 1;
            InAppUpdateManager mInAppUpdateManager = new InAppUpdateManager(this, AppUpdateType.FLEXIBLE);
            mInAppUpdateManager.checkForUpdate();
        }

        InAppReview.app_launched(this);

        // The messaging token is fetched asynchronously. Success logs the token, failure logs a
        // message, and nothing else here uses the result.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                if (!task.isSuccessful()) {
                    Debugger.debugE(TAG, "Fetching FCM registration token failed");
                    return;
                }
                // Get new FCM registration token
                String token = task.getResult();
                Debugger.debugE(TAG, token);
            }
        });
        try {
            Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
            m.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs the package name and a base64 SHA-1 digest of each signing certificate of this app.
     * Every exception is logged and none is thrown.
     */
    public static void printKeyHash(Activity context) {
        try {
            String strPackageName = context.getApplicationContext().getPackageName();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(strPackageName, PackageManager.GET_SIGNATURES);
            Debugger.LogMe(Log.ERROR, "Package Name=", context.getApplicationContext().getPackageName());
            for (Signature signature : packageInfo.signatures) {
                MessageDigest messageDigest = MessageDigest.getInstance("SHA");
                messageDigest.update(signature.toByteArray());
                String str = new String(Base64.encode(messageDigest.digest(), Base64.DEFAULT));
                Debugger.LogMe(Log.ERROR, "Key Hash=", "Key Hash=" + str);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Debugger.LogMe(Log.ERROR, "Name not found", e.toString());
        } catch (NoSuchAlgorithmException e) {
            Debugger.LogMe(Log.ERROR, "No such an algorithm", e.toString());
        } catch (Exception e) {
            Debugger.LogMe(Log.ERROR, "Exception", e.toString());
        }
    }

    private Intent rateIntentForUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", url, getPackageName())));
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
        intent.addFlags(flags);
        return intent;
    }

    /**
     * Writes the flag under the given key with commit, which saves to disk before returning, in
     * the Constants.SHARED_PREF_NAME file.
     */
    private void saveIAPFlagToSharedPrefs(String KEY, boolean isPurchased) {
        SharedPreferences preferences = objAppActivity.getSHPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(KEY, isPurchased);
        editor.commit();
    }

    private void showBannerAdAtBottom(boolean atBottom) {
        Debugger.LogMe(Log.ERROR, TAG, "showBannerAdAtBottom, isBottom " + atBottom);
        BannerAdsUtil.getInstance().showBannerAdAtBottom(atBottom);
    }

    private void showInlineAdaptiveBannerAd() {
        Debugger.LogMe(Log.ERROR, TAG, "showInlineAdaptiveBannerAd");
    }

    private void showSqureAd() {
        SqureAdsUtils.getInstance().showAd();
    }

    /**
     * Only logs the request code, the result code and the intent; no request code is handled here.
     */
    @Override
    protected void onActivityResult(int prRequestCode, int resultCode, Intent intent) {
        super.onActivityResult(prRequestCode, resultCode, intent);
        Log.e(TAG, "onActivityResult()");
        Log.e(TAG, "requestCode : " + prRequestCode);
        Log.e(TAG, "resultCode : " + resultCode);
        if (null != intent) {
            Log.e(TAG, "data.toString() : " + intent);
        }

    }

    /**
     * Must run after objAppActivity is set, because both the container and MobileAds use it. The
     * full-screen RelativeLayout is stored in BannerAdsUtil and added on top of the game view with
     * addContentView, so banners placed in it draw over the game.
     */
    public void initializeAdmob() {
        Log.d(TAG, "initializeAdmob: call");

        BannerAdsUtil.getInstance().adLayoutForBanner = new RelativeLayout(objAppActivity);
        RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.FILL_PARENT
        );
        addContentView(BannerAdsUtil.getInstance().adLayoutForBanner, relParams);

        Debugger.LogMe(Log.ERROR, TAG, "if isTestAdDisplay");
        try {
            // The test-device list is set before MobileAds.initialize so that it applies to every
            // request. If setting it fails, the error is printed and initialization goes on
            // without it.
            RequestConfiguration requestConfiguration
                    = new RequestConfiguration.Builder()
                    .setTestDeviceIds(Arrays.asList("D9F2F77885E7AB7F118F4802B04597C8", "7EA570B0D43FC40B1B862366188C738F", "874884FBFE797EAA53F94C50D4575573", "7BFE9C2F52A699C0B8B42FF99CE68002", "CC5F4B09ECE8C075EFE7DC905FC1F982"))
                    .build();
            MobileAds.setRequestConfiguration(requestConfiguration);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Initialization is asynchronous. Only its completion callback sets up the banner and
        // starts the first interstitial and rewarded loads, so those ads are never requested
        // before the SDK is ready.
        MobileAds.initialize(objAppActivity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

                Debugger.LogMe(Log.ERROR, TAG, "onInitializationComplete: Keys: " + initializationStatus.getAdapterStatusMap().keySet());
                Debugger.LogMe(Log.ERROR, TAG, "onInitializationComplete: Values: " + initializationStatus.getAdapterStatusMap().values());

                BannerAdsUtil.getInstance().initializeBannerAd();
                InterstitialAdsUtils.getInstance().loadInterstitialAd();
                RewardedAdsUtil.getInstance().loadRewardedAd();
            }
        });

    }

    /**
     * Passes a gallery save result to native code on the calling thread.
     */
    public void invokeNativeCodeImageDownloaded(boolean prStatus) {
        Log.d(TAG, "invokeNativeCodeImageDownloaded()");
        NativeImageDownloaded(prStatus);
    }

    /**
     * Checks only WRITE_EXTERNAL_STORAGE. When it is missing, the method requests it with code 102
     * and returns false; a later grant reaches onRequestPermissionsResult, which then calls
     * SaveImageToGallery.
     */
    public boolean isStoragePermissionGranted() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            Log.v("Storage Permission", "Permission is granted");
            return true;
        } else {

            Log.v("Storage Permission", "Permission is revoked");
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PR_CODE_WRITE_EXTERNAL_STORAGE);
            return false;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        Debugger.LogMe(Log.ERROR, "KIRAN ", "onActivityResumed");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        boolean b = AppOpenAdsUtil.getInstance().isShowingAd;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setEnableVirtualButton(false);
        super.onCreate(savedInstanceState);

        // When this activity starts on top of an existing task, it stops right after
        // super.onCreate. objAppActivity keeps its old value, and this instance runs none of the
        // Firebase, ads or startup checks.
        if (!isTaskRoot()) {
            return;
        }

        // Lets the content draw into the display cutout on short edges. The flags that follow
        // remove layout limits, keep the screen on and hide the status bar for full-screen play.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        getWindow().setAttributes(params);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Firebase is initialized before the Crashlytics and Analytics instances below are
        // fetched.
        FirebaseApp.initializeApp(this);
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        // Assigned before remote config, the permission handler and initializeAdmob, because each
        // of them uses objAppActivity.
        objAppActivity = this;

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Registers this activity so that onMoveToForeground, annotated for ON_START, is called on
        // the lifecycle from ProcessLifecycleOwner.get().
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        FirebaseRemoteConfigUtils.getInstance().init(objAppActivity);

        // VIBRATE is requested with code 103; both listener callbacks are empty.
        mRequestPermissionHandler = new RequestPermissionHandler();
        mRequestPermissionHandler.requestPermission(objAppActivity, new String[]{
                        Manifest.permission.VIBRATE
                }, PR_CODE_WRITE_EXTERNAL_VIBRATE, new RequestPermissionHandler.RequestPermissionListener() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onFailed() {

                    }
                }
        );

        // Ads start first, then preLoader runs the update, review, messaging and StrictMode steps.
        initializeAdmob();
        preLoader();
    }

    /**
     * The banner view is told before super.onDestroy, and only when one was created. The process
     * lifecycle stops calling this activity, so a recreated one does not add a second observer.
     */
    @Override
    public void onDestroy() {
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
        if (BannerAdsUtil.getInstance().bannerView != null) {
            BannerAdsUtil.getInstance().bannerView.destroy();
        }
        super.onDestroy();

    }

    /**
     * Runs on the process-wide ON_START, which fires when the app as a whole comes to the
     * foreground, not for each activity. Users who bought remove-ads get no app-open ad; for
     * everyone else the activity goes to AppOpenAdsUtil.showAdIfAvailable.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    protected void onMoveToForeground() {

        if (Utils.isInAppPurchased(objAppActivity, objAppActivity.getResources().getString(R.string.iap_remove_ads)))
            return;

        if (objAppActivity != null) {
            AppOpenAdsUtil.getInstance().showAdIfAvailable(objAppActivity);
        }
    }

    @Override
    public void onOpenAdFailed() {

    }

    @Override
    public void onOpenAdLoaded() {

    }

    /**
     * The banner is paused after the base pause and resumed in onResume after the base resume.
     * When no banner view has been created, both do nothing.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (BannerAdsUtil.getInstance().bannerView != null) {
            BannerAdsUtil.getInstance().bannerView.pause();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Debugger.LogMe(Log.ERROR, TAG, "onRequestPermissionsResult requestCode " + requestCode);
        // Only this class's two request codes are handled; any other code, such as one passed to
        // checkPermissionAndGrantIfNot, is only logged.
        switch (requestCode) {
            case PR_CODE_WRITE_EXTERNAL_STORAGE:
                // A grant calls SaveImageToGallery again, which now finds the permission and
                // saves. An empty result array, as from a cancelled request, or a refusal does
                // nothing.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    SaveImageToGallery();
                }
                break;
            case PR_CODE_WRITE_EXTERNAL_VIBRATE:
                if (grantResults.length > 0) {
                    int vibrate = grantResults[0];
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (BannerAdsUtil.getInstance().bannerView != null) {
            BannerAdsUtil.getInstance().bannerView.resume();
        }
    }

    /**
     * Reads the image from the app-private file named by IMAGE_NAME, which must already exist. A
     * missing file fails the open and ends as NativeImageDownloaded(false) on either branch.
     */
    public void saveImageToGalleryAfterPermission() {

        Debugger.LogMe(Log.ERROR, TAG, "saveImageToGalleryAfterPermission()");
        // Before Android 10, the JPEG is written at quality 90 into a folder named after the app
        // at the root of external storage. The media scanner is then told about the folder and the
        // file so galleries show the image.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) { // before Android 10
            try (InputStream is = objAppActivity.openFileInput(IMAGE_NAME)) {
                // decodeStream returns null for data it cannot read; compress then throws, and the
                // catch reports false.
                Bitmap bitmap = BitmapFactory.decodeStream(is);
                String path = Environment.getExternalStorageDirectory().toString();
                File extDir, dir;
                extDir = new File(path + "/" + objAppActivity.getString(R.string.app_name));
                extDir.mkdirs();
                // The name uses the current time, so an earlier image is not replaced.
                String filename = "Image-" + System.currentTimeMillis() + ".jpg";
                File sdImageMainDirectory = new File(extDir, filename);
                if (sdImageMainDirectory.exists()) {
                    sdImageMainDirectory.delete();
                }
                try (FileOutputStream outStream = new FileOutputStream(sdImageMainDirectory)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outStream);
                    outStream.flush();
                }

                Log.d("Rohan--", "Environment.getExternalStorageState() : " + Environment.getExternalStorageState());
                Log.e(TAG, "KitkAt and above");
                File f = new File(Environment.getExternalStorageDirectory() + "/" + objAppActivity.getString(R.string.app_name));
                Intent intent1 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri contentUri = Uri.fromFile(f);
                intent1.setData(contentUri);
                objAppActivity.sendBroadcast(intent1);
                MediaScannerConnection.scanFile(objAppActivity, new String[]{sdImageMainDirectory.getPath()},
                        new String[]{"image/jpeg"}, null);
                // True is sent only after the file is written and both scan requests have been
                // made.
                objAppActivity.invokeNativeCodeImageDownloaded(true);
            } catch (Exception e) {
                e.printStackTrace();
                objAppActivity.invokeNativeCodeImageDownloaded(false);
            }
        } else { // SDK >= 29
            // From Android 10 on, the image goes through MediaStore instead, so no storage path or
            // scan is needed. A random number from 0 to 9999 names it, for example Image-4821.jpg,
            // in DCIM, at quality 95.
            String filename = "Image-" + new Random().nextInt(10000) + ".jpg";
            final ContentValues contentValues = new ContentValues();

            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
            ContentResolver resolver = objAppActivity.getContentResolver();
            Uri uri = null;
            try {
                uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        contentValues);

                // A null insert reports false here and then throws. Because uri is still null, the
                // catch below does not send a second result.
                if (uri == null) {
                    objAppActivity.invokeNativeCodeImageDownloaded(false);
                    throw new IOException("Failed to create new MediaStore record.");
                }

                // Both streams are closed when this block ends, after the result has been sent.
                try (OutputStream os = resolver.openOutputStream(uri);
                        InputStream is = objAppActivity.openFileInput(IMAGE_NAME)) {
                    // The catch below reports this failure, and the one after compress.
                    if (os == null) {
                        throw new IOException("Failed to open output stream.");
                    }

                    Bitmap bitmap = BitmapFactory.decodeStream(is);
                    boolean isSaved = bitmap.compress(Bitmap.CompressFormat.JPEG, 95, os);
                    if (!isSaved) {
                        throw new IOException("Failed to save bitmap.");
                    } else {
                        objAppActivity.invokeNativeCodeImageDownloaded(true);
                    }
                }
            } catch (IOException e) {
                // Only IOException is caught here. For one thrown after the insert, the record is
                // removed and false is reported once.
                if (uri != null) {
                    // Don't leave an orphan entry in the MediaStore
                    resolver.delete(uri, null, null);
                    objAppActivity.invokeNativeCodeImageDownloaded(false);
                }
            }
        }
    }
}
