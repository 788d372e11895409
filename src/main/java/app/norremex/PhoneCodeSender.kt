/*
 * Requests an SMS login code for a phone number, adding a captcha step when the backend asks for
 * one. send first asks the helper for a captcha sid. A failed reply that carries a string value
 * starts a Verify session on the main thread, and that session's token is kept. The sid and token,
 * or nulls, then go to the code-send request. The outcome reaches TripleVerifyCallBack on the main
 * thread, either as a countdown length or as an error.
 */
package app.norremex

import android.app.Activity
import app.device.id.InstallationId
import app.login.model.CaptchaCallback
import app.login.model.ErrorCode
import app.login.model.SendMsgCodeCallback
import app.login.model.ThirdResponse
import app.login.model.VerifyCallback
import com.talvotro.pyramid.business.norremex.NorreMexType
import com.talvotro.pyramid.business.norremex.callback.TripleVerifyCallBack
import com.jd.verify.Verify
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class PhoneCodeSender(
    private val loginType: NorreMexType,
    private val phone: String,
    private val activity: Activity,
    private val callBack: TripleVerifyCallBack,
) {
    suspend fun send() {
        // Both stay null when no captcha is requested, so the send request then receives nulls for
        // them.
        var sid: String? = null
        var verifyToken: String? = null

        val extData = JSONObject().apply {
            put("phone", phone)
            put("countryCode", "86")
        }

        val captchaResp = suspendCancellableCoroutine<ThirdResponse> { cont ->
            LoginManager.instance.getHelperInternal().getCaptchaSid(
                loginType.sType,
                extData,
                CaptchaCallback(cont),
            )
        }

        if (!captchaResp.success && captchaResp.hasStrVal()) {
            sid = captchaResp.failResult?.strVal
            // Verify is created with the activity and its result is handled on Dispatchers.Main.
            // This coroutine resumes here once VerifyCallback resumes cont.
            withContext(Dispatchers.Main) {
                val verifyResp = suspendCancellableCoroutine<ThirdResponse> { cont ->
                    val manager = LoginManager.instance
                    // Release any previous verify session before starting a new one
                    manager.getVerifyInternal()?.let {
                        it.free()
                        manager.setVerifyInternal(null)
                    }
                    val verify = Verify.getInstance()
                    // Storing the new instance on LoginManager lets the next send free it in the
                    // block above.
                    manager.setVerifyInternal(verify)
                    verify.init(
                        sid ?: "",
                        activity,
                        InstallationId.getInstallationId(),
                        "", phone,
                        VerifyCallback(cont, callBack),
                    )
                }
                if (verifyResp.success) {
                    // A success without verifyInfo leaves verifyToken null, which still ends at
                    // the early return below.
                    verifyToken = verifyResp.verifyInfo?.vt
                } else {
                    callBack.onShowError(verifyResp.resolveMessage())
                }
            }
        }

        // A captcha was required but verification yielded no token
        if (captchaResp.hasStrVal() && verifyToken == null) {
            // Hides the loading and returns without onSuccess. A verify failure has already
            // been reported through onShowError above.
            withContext(Dispatchers.Main) { callBack.onHideLoading() }
            return
        }

        // This is reached when there was no string value, with sid and token both null, or when
        // verification produced a token.
        val sendResp = suspendCancellableCoroutine<ThirdResponse> { cont ->
            LoginManager.instance.getHelperInternal().sendMsgCodeForPhoneNumLogin4JD(
                phone,
                "86",
                sid,
                verifyToken,
                SendMsgCodeCallback(cont),
            )
        }

        withContext(Dispatchers.Main) {
            callBack.onHideLoading()
            if (sendResp.success) {
                // The countdown length is intVal. It falls back to 60 when the success result or
                // its value is missing.
                val seconds = sendResp.successResult?.intVal ?: 60
                callBack.onSuccess(seconds)
            } else {
                val failResult = sendResp.failResult
                // Unregistered-number and already-submitted replies still start the countdown,
                // using the fail result's intVal or 60. Only other failures show an error.
                val shouldStartCountdown = ErrorCode.UN_REGISTER_ERROR.matches(failResult?.replyCode) ||
                        ErrorCode.ALREADY_SUBMIT_Y_ERROR.matches(failResult?.replyCode)
                if (shouldStartCountdown) {
                    val seconds = failResult?.intVal ?: 60
                    callBack.onSuccess(seconds)
                } else {
                    callBack.onShowError(sendResp.resolveMessage())
                }
            }
        }
    }
}
