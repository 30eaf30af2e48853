/*
 * Stand-in for the Cocos2d-x engine's helper, which no package registry serves: only openURL,
 * which opens the URL with an ACTION_VIEW intent from the engine's activity.
 */
package org.cocos2dx.lib;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public class Cocos2dxHelper {

    public static boolean openURL(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            Cocos2dxActivity.getContext().startActivity(intent);
            return true;
        } catch (Exception e) {
            Log.e("Cocos2dxHelper", "openURL failed: " + url, e);
            return false;
        }
    }
}
