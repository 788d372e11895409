package app.login.model

import com.jd.verify.ShowCapCallback
import com.jd.verify.model.IninVerifyInfo
import com.talvotro.pyramid.business.norremex.callback.TripleBaseCallBack
import jd.wjlogin_sdk.common.listener.OnCommonCallback
import jd.wjlogin_sdk.model.ErrorResult
import jd.wjlogin_sdk.model.FailResult
import jd.wjlogin_sdk.model.SuccessResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

private fun CancellableContinuation<ThirdResponse>.resumeOnce(response: ThirdResponse) {
    if (isActive) resume(response)
}

/** Resumes the waiting flow once with the login service's answer. */
class ResponseCallback(private val cont: CancellableContinuation<ThirdResponse>) : OnCommonCallback {
    override fun onSuccess(result: SuccessResult) = cont.resumeOnce(ThirdResponse(successResult = result))
    override fun onFail(result: FailResult) = cont.resumeOnce(ThirdResponse(failResult = result))
    override fun onError(result: ErrorResult) = cont.resumeOnce(ThirdResponse(errorResult = result))
}

typealias CaptchaCallback = ResponseCallback
typealias PasswordLoginCallback = ResponseCallback
typealias CheckMsgCodeCallback = ResponseCallback
typealias SendMsgCodeCallback = ResponseCallback
typealias SetPasswordCallback = ResponseCallback
typealias RefreshCallback = ResponseCallback
typealias H5BackToAppCallback = ResponseCallback

/** Resumes the waiting flow once with the captcha's outcome; a page that can't load ends the wait too. */
class VerifyCallback(
    private val cont: CancellableContinuation<ThirdResponse>,
    private val callback: TripleBaseCallBack,
) : ShowCapCallback {
    override fun onSuccess(info: IninVerifyInfo) = cont.resumeOnce(ThirdResponse(verifyInfo = info))
    override fun onFail(msg: String?) = cont.resumeOnce(ThirdResponse(verifyMsg = msg))
    override fun loadFail() {
        // The captcha has already told the person why; only the loading is hidden here.
        callback.onHideLoading()
        cont.resumeOnce(ThirdResponse())
    }
}
