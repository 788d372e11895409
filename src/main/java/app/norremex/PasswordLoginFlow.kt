/*
 * Logs in with phone and password as a strict sequence of suspended SDK calls, each callback
 * bridged by suspendCancellableCoroutine so the next step starts only after the previous one
 * resumes. It first requests a captcha sid; when that request fails carrying a strVal, it runs an
 * interactive verification on the main dispatcher to get a verify token. If verification yields no
 * token, the flow hides the loading and ends without logging in. Otherwise it sends the login
 * request, and the manager handles the outcome.
 */
package app.norremex

import android.app.Activity
import app.login.model.CaptchaCallback
import app.login.model.PasswordLoginCallback
import app.login.model.ThirdResponse
import app.login.model.VerifyCallback
import app.device.id.InstallationId
import com.talvotro.pyramid.business.norremex.NorreMexType
import com.talvotro.pyramid.business.norremex.callback.NorreMexCallBack
import com.jd.verify.Verify
import jd.wjlogin_sdk.util.MD5
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * 账号密码登录流程（可能触发验证）
 */
internal class PasswordLoginFlow(
    private val phone: String,
    private val password: String,
    private val manager: LoginManager,
    private val activity: Activity,
    private val callback: NorreMexCallBack,
) {

    /**
     * sid and verifyToken stay null unless the captcha step asks for verification, and are then
     * passed to the password login as-is.
     */
    suspend fun start() {
        var sid: String? = null
        var verifyToken: String? = null
        val businessType = NorreMexType.ACCOUNT_LOGIN
        val param = JSONObject().apply {
            put("phone", phone)
            put("countryCode", "86")
        }

        // 第一步：获取 sid
        val captchaResult = suspendCancellableCoroutine<ThirdResponse> { cont ->
            LoginManager.instance.getHelperInternal().getCaptchaSid(
                businessType.sType,
                param,
                CaptchaCallback(cont)
            )
        }

        // Verification runs only when the sid request failed and the failure carries a strVal,
        // which becomes the sid; a success, or a failure without strVal, goes straight to login
        // with sid and token both null.
        if (!captchaResult.success && captchaResult.hasStrVal()) {
            sid = captchaResult.failResult?.strVal
            // Creating the verification, which takes the activity, and showing any error both
            // happen on the main dispatcher.
            withContext(Dispatchers.Main) {
                val verifyResult = suspendCancellableCoroutine<ThirdResponse> { cont ->
                    val verify = LoginManager.instance.getVerifyInternal()
                    // The manager keeps one Verify at a time, so any earlier instance is freed and
                    // cleared before the new one is stored.
                    if (verify != null) {
                        verify.free()
                        LoginManager.instance.setVerifyInternal(null)
                    }
                    val newVerify = Verify.getInstance()
                    LoginManager.instance.setVerifyInternal(newVerify)
                    // A null sid is passed as an empty string here.
                    newVerify.init(sid ?: "", activity, InstallationId.getInstallationId(), "", phone, VerifyCallback(cont, callback))
                }

                if (verifyResult.success) {
                    verifyToken = verifyResult.verifyInfo?.vt
                } else {
                    // On failure verifyToken stays null, so the check below stops the flow after
                    // this error is shown.
                    callback.onShowError(verifyResult.resolveMessage())
                }
            }
        }

        // Login stops when a strVal came back but no vt was obtained. The error was already shown
        // above; the loading is hidden.
        if (captchaResult.hasStrVal() && verifyToken == null) {
            withContext(Dispatchers.Main) { callback.onHideLoading() }
            return
        }

        // The password is trimmed and sent as its 32-character MD5; sid and verifyToken go through
        // unchanged, and may be null.
        val result = suspendCancellableCoroutine<ThirdResponse> { cont ->
            LoginManager.instance.getHelperInternal().JDLoginWithPasswordNew(
                phone,
                MD5.encrypt32(password.trim()),
                sid,
                verifyToken,
                PasswordLoginCallback(cont)
            )
        }

        // Both success and failure of the login are passed to the manager along with the UI
        // callback.
        manager.handleLoginResult(activity, phone, result, callback)
    }

}
