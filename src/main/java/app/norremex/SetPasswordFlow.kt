/*
 * Sets a password for a phone-number login. run suspends until SetPasswordCallback resumes with a
 * ThirdResponse, then passes it to handleLoginResult, the same way CheckCodeFlow does.
 */
package app.norremex

import android.app.Activity
import app.login.model.SetPasswordCallback
import app.login.model.ThirdResponse
import com.talvotro.pyramid.business.norremex.callback.NorreMexCallBack
import kotlinx.coroutines.suspendCancellableCoroutine

internal class SetPasswordFlow(
    private val phone: String,
    private val password: String,
    private val loginManager: LoginManager,
    private val activity: Activity,
    private val callBack: NorreMexCallBack,
) {
    suspend fun run() {
        val response = suspendCancellableCoroutine<ThirdResponse> { cont ->
            LoginManager.instance.getHelperInternal().setPasswordForPhoneNumLogin4JD(
                phone,
                "86",
                password,
                SetPasswordCallback(cont),
            )
        }
        // This is skipped if the waiting coroutine is cancelled, because the suspend call throws
        // first.
        loginManager.handleLoginResult(activity, phone, response, callBack)
    }
}
