/*
 * Checks an SMS code for a phone login. run suspends until CheckMsgCodeCallback resumes with a
 * ThirdResponse, then hands that response, the activity, the phone and the callback to
 * handleLoginResult.
 */
package app.norremex

import android.app.Activity
import app.login.model.CheckMsgCodeCallback
import app.login.model.ThirdResponse
import com.talvotro.pyramid.business.norremex.callback.NorreMexCallBack
import kotlinx.coroutines.suspendCancellableCoroutine

internal class CheckCodeFlow(
    private val phone: String,
    private val code: String,
    private val loginManager: LoginManager,
    private val activity: Activity,
    private val callBack: NorreMexCallBack,
) {
    suspend fun run() {
        val response = suspendCancellableCoroutine<ThirdResponse> { cont ->
            LoginManager.instance.getHelperInternal().checkMsgCodeForPhoneNumLogin4JD(
                phone,
                code,
                "86",
                CheckMsgCodeCallback(cont),
            )
        }
        // This runs only after the check has resumed. If the caller's coroutine is cancelled while
        // waiting, the suspend call throws and this step is skipped.
        loginManager.handleLoginResult(activity, phone, response, callBack)
    }
}
