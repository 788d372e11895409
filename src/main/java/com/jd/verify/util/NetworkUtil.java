/*
 * Static helpers for the captcha code: whether a connected network exists, and the scene name to
 * use when none is given.
 */
package com.jd.verify.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtil {
    private NetworkUtil() {
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as no network, and so does a network that exists
        // but isn't connected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The scene the captcha page uses when the caller names none. */
    public static String getDefaultScene() {
        return "default";
    }
}
