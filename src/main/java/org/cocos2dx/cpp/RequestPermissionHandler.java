/*
 * Narrows the requested permissions to those not yet granted. It then either reports success at
 * once or hands the rest to the platform request dialog.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions. When every one is already granted the listener hears onSuccess
 * at once; otherwise the missing ones are requested and the result arrives in the activity's
 * onRequestPermissionsResult under the given request code.
 */
public class RequestPermissionHandler {

    public interface RequestPermissionListener {
        void onSuccess();

        void onFailed();
    }

    public void requestPermission(Activity activity, String[] permissions, int requestCode,
                                  RequestPermissionListener listener) {
        List<String> missing = new ArrayList<>();
        // Each permission is checked on its own, so a partly granted set asks only for the rest; a
        // permission listed twice is also requested twice.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // An empty permissions array also ends here and reports success without asking.
        if (missing.isEmpty()) {
            listener.onSuccess();
            return;
        }
        // The listener is not called on this path; the answer comes back only through
        // onRequestPermissionsResult with the same requestCode.
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
    }
}
