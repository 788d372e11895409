/*
 * The events shared by the login callbacks: an error message to show, and the loading indicator to
 * hide.
 */
package com.talvotro.pyramid.business.norremex.callback

interface TripleBaseCallBack {
    fun onShowError(msg: String?)
    fun onHideLoading()
}
