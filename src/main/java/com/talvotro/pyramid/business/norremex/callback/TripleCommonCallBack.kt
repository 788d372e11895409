/*
 * Refresh outcome: success or an error message, with no loading event.
 */
package com.talvotro.pyramid.business.norremex.callback

interface TripleCommonCallBack {
    fun onSuccess()
    fun onShowError(msg: String?)
}
