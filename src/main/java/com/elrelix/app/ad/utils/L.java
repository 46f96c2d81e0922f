/*
 * Static logging helper that writes to Android Log under the tag "AppAd" at info, debug, warn and
 * error levels. Every method writes only when printLog is true and otherwise drops the message.
 */
package com.elrelix.app.ad.utils;

import android.util.Log;

public class L {
    private static String TAG = "AppAd";
    private static boolean printLog;

    public static void info(String message) {
        if (printLog) {
            Log.i(TAG, message);
        }
    }

    public static void debug(String message) {
        if (printLog) {
            Log.d(TAG, message);
        }
    }

    public static void warn(String message) {
        if (printLog) {
            Log.w(TAG, message);
        }
    }

    public static void error(String message) {
        if (printLog) {
            Log.e(TAG, message);
        }
    }

    public static void error(String message, Throwable t) {
        if (printLog) {
            Log.e(TAG, message, t);
        }
    }
}
