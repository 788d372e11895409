/*
 * Writes captcha messages to the Android log under the tag "Verify", at info or error level.
 */
package com.jd.verify.util;

import android.util.Log;

public final class VerifyLog {
    private static final String TAG = "Verify";

    private VerifyLog() {
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
