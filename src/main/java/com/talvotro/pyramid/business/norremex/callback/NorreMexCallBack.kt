/*
 * Login callback: the base error and loading events, plus success.
 */
package com.talvotro.pyramid.business.norremex.callback

interface NorreMexCallBack : TripleBaseCallBack {
    fun onSuccess()
}
