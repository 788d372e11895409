/*
 * Extends the base callback with an onSuccess that passes a count of seconds.
 */
package com.talvotro.pyramid.business.norremex.callback

interface TripleVerifyCallBack : TripleBaseCallBack {
    fun onSuccess(seconds: Int)
}
