/*
 * Bundles the outcomes of a login call (success, failure, error or verification data) with helpers
 * that pick a message and classify failure codes.
 */
package app.login.model

import com.jd.verify.model.IninVerifyInfo
import jd.wjlogin_sdk.model.ErrorResult
import jd.wjlogin_sdk.model.FailResult
import jd.wjlogin_sdk.model.SuccessResult

/**
 * success is computed once, from the constructor arguments; assigning results later does not
 * update it.
 */
data class ThirdResponse(
    var successResult: SuccessResult? = null,
    var failResult: FailResult? = null,
    var errorResult: ErrorResult? = null,
    var verifyInfo: IninVerifyInfo? = null,
    var verifyMsg: String? = null,
    var success: Boolean = successResult != null || verifyInfo != null
) {
    fun resolveMessage(): String? = failResult?.message ?: (errorResult?.errorMsg ?: verifyMsg)
    
    fun hasStrVal(): Boolean = failResult?.strVal != null
    
    fun isReplyCodeInRange(): Boolean {
        // A missing failure or reply code becomes 0, which lies outside the range, so the check is
        // false.
        val code = failResult?.replyCode ?: 0
        return code in -128..-113
    }
}
