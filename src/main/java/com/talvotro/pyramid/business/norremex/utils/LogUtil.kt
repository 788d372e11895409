/*
 * Forwards info-level messages to Android's Log.i under the given tag.
 */
package com.talvotro.pyramid.business.norremex.utils

import android.util.Log

object LogUtil {
    @JvmStatic
    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }
}
