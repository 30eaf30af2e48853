/*
 * Stand-in for Google Mobile Ads (not served by any registry here): initialization completes on
 * the main looper with the one built-in adapter ready; no ad network is reached.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public class MobileAds {

    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        // The configuration is stored but never read here, whereas the SDK applies it to later ad
        // requests.
        requestConfiguration = configuration;
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(
                () -> Collections.singletonMap(MobileAds.class.getName(), new AdapterStatus("stand-in"))));
    }
}
