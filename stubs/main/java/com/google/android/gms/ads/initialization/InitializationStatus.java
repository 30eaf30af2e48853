/*
 * Stand-in for Google Mobile Ads (not served by any registry here): the state of each ad adapter
 * after MobileAds.initialize, by adapter class name.
 */
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}
