/*
 * Static logging helpers that write to Logcat under one tag, but only while DEBUG is true, so
 * callers can log freely without checking the flag first.
 */
package com.renravio.cn.utils;

import android.util.Log;

public class LogUtil {
    /**
     * Public and mutable; while false, every method returns without building or printing a
     * message.
     */
    public static boolean DEBUG = false;
    private static final String TAG = "9721";


    public static void d(String message, Object obj) {
        if (DEBUG) {
            // A null object prints as the text "null" instead of throwing.
            Log.d(TAG, message + "-->" + (obj == null ? "null" : obj.toString()));
        }
    }

    public static void e(String message, Object obj) {
        if (DEBUG) {
            Log.e(TAG, message + "-->" + (obj == null ? "null" : obj.toString()));
        }
    }

    public static void v(String message, Object obj) {
        if (DEBUG) {
            Log.v(TAG, message + "-->" + (obj == null ? "null" : obj.toString()));
        }
    }

    /**
     * Logs each element as its own line with the same message; a null array logs "null" once.
     */
    public static void da(String message, Object[] arr) {
        if (DEBUG) {
            if (arr != null) {
                for (Object obj : arr) {
                    d(message, obj);
                }
            } else {
                d(message, "null");
            }
        }
    }


}
