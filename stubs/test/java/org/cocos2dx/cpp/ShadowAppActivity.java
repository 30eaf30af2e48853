/*
 * Stand-in for the game's native side (C++, not in this project): a Robolectric shadow of
 * AppActivity that receives every `native` call and records it, in order, as "Name(arg, arg)",
 * so that a run or a test can read what the game was told.
 */
package org.cocos2dx.cpp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@Implements(AppActivity.class)
public class ShadowAppActivity extends ShadowActivity {

    private static final List<String> calls = new ArrayList<>();

    /** The native calls recorded since the last clear, oldest first. */
    public static synchronized List<String> nativeCalls() {
        return new ArrayList<>(calls);
    }

    public static synchronized void clearNativeCalls() {
        calls.clear();
    }

    private static synchronized void record(String name, Object... args) {
        StringBuilder call = new StringBuilder(name).append('(');
        for (int i = 0; i < args.length; i++) {
            call.append(i == 0 ? "" : ", ").append(args[i]);
        }
        calls.add(call.append(')').toString());
    }

    @Implementation
    protected static void NativeImageDownloaded(boolean val) {
        record("NativeImageDownloaded", val);
    }

    @Implementation
    protected static void OnAdDidDismissFullScreenContent(String strResponse) {
        record("OnAdDidDismissFullScreenContent", strResponse);
    }

    @Implementation
    protected static void OnBannerAdLoad() {
        record("OnBannerAdLoad");
    }

    @Implementation
    protected static void OnFBLogin(boolean loginSuccess, String strResponse) {
        record("OnFBLogin", loginSuccess, strResponse);
    }

    @Implementation
    protected static void OnIAPCanceled(String productIdenfier) {
        record("OnIAPCanceled", productIdenfier);
    }

    @Implementation
    protected static void OnIAPFailed(String productIdenfier, String strErrorDescription) {
        record("OnIAPFailed", productIdenfier, strErrorDescription);
    }

    @Implementation
    protected static void OnIAPRestored(String productIdenfier) {
        record("OnIAPRestored", productIdenfier);
    }

    @Implementation
    protected static void OnIAPSuccess(String productIdenfier) {
        record("OnIAPSuccess", productIdenfier);
    }

    @Implementation
    protected static void OnRewardedAdFailedToLoad(String strResponse) {
        record("OnRewardedAdFailedToLoad", strResponse);
    }

    @Implementation
    protected static void OnRewardedAdLoaded(String strRewardedType) {
        record("OnRewardedAdLoaded", strRewardedType);
    }

    @Implementation
    protected static void OnUserEarnedReward(String strRewardedType, int RewardedCount) {
        record("OnUserEarnedReward", strRewardedType, RewardedCount);
    }

    @Implementation
    protected static void nativeUnzipCallBack(boolean val) {
        record("nativeUnzipCallBack", val);
    }
}
