/*
 * Thin wrappers over android.util.Log: LogMe takes a priority such as Log.ERROR, and debugE always
 * logs at error level.
 */
package org.cocos2dx.cpp.utility;

import android.util.Log;

/**
 * The app's logging, written to android.util.Log.
 */
public class Debugger {

    public static void LogMe(int priority, String tag, String msg) {
        Log.println(priority, tag, msg);
    }

    public static void debugE(String tag, String msg) {
        Log.e(tag, msg);
    }
}
