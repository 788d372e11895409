/*
 * Runs each login request as a coroutine on one shared scope, suspending until the login service's
 * callback answers. handleLoginResult turns every answer from password login and consignee check
 * into one of four outcomes on the main thread: success, a risk-check web page, a consignee-check
 * fragment, or an error message. When a login moves on to the page or the fragment, its callback
 * is kept in callBack so the later screen can finish it. The companion instance must be assigned
 * before anything reads it.
 */
package app.norremex

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.login.model.ErrorCode
import app.login.model.ResponseCallback
import app.login.model.ThirdResponse
import com.jd.verify.Verify
import com.talvotro.pyramid.business.norremex.NorreMexType
import com.talvotro.pyramid.business.norremex.callback.NorreMexCallBack
import com.talvotro.pyramid.business.norremex.callback.TripleCommonCallBack
import com.talvotro.pyramid.business.norremex.callback.TripleVerifyCallBack
import com.talvotro.pyramid.business.norremex.web.TripleWebViewActivity
import com.talvotro.pyramid.business.tripleloginui.processor.ConsigneeCheckFragment
import jd.wjlogin_sdk.common.WJLoginHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Starts the login flows against the login service's helper, each on its own coroutine on
 * Dispatchers.IO; what the screens are told arrives on the main thread.
 */
class LoginManager(val context: Context, private val helper: WJLoginHelper) {
    /**
     * Held for a captcha run; other code reaches it only through the Internal accessors.
     */
    private var verify: Verify? = null

    /** The callback of the login waiting on the risk-check page or the consignee check. */
    var callBack: NorreMexCallBack? = null

    /**
     * With SupervisorJob, one failing flow doesn't cancel the scope, so later calls can still
     * launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun getHelperInternal(): WJLoginHelper = helper

    fun getVerifyInternal(): Verify? = verify

    fun setVerifyInternal(verify: Verify?) {
        this.verify = verify
    }

    fun passwordLogin(activity: Activity, phone: String, password: String, callBack: NorreMexCallBack) {
        scope.launch { PasswordLoginFlow(phone, password, this@LoginManager, activity, callBack).start() }
    }

    fun sendLoginCode(activity: Activity, phone: String, callBack: TripleVerifyCallBack) {
        scope.launch { PhoneCodeSender(NorreMexType.ACCOUNT_LOGIN, phone, activity, callBack).send() }
    }

    fun checkCode(activity: Activity, phone: String, code: String, callBack: NorreMexCallBack) {
        scope.launch { CheckCodeFlow(phone, code, this@LoginManager, activity, callBack).run() }
    }

    fun setPassword(activity: Activity, phone: String, password: String, callBack: NorreMexCallBack) {
        scope.launch { SetPasswordFlow(phone, password, this@LoginManager, activity, callBack).run() }
    }

    fun refresh(callBack: TripleCommonCallBack) {
        scope.launch { RefreshFlow(callBack).start() }
    }

    fun checkConsignee(activity: Activity, phone: String, name: String, callBack: NorreMexCallBack) {
        scope.launch {
            // Suspends until ResponseCallback resumes with the service's answer. That answer then
            // goes through the same handling as a login, so a consignee check can also end in
            // success, a page, or an error.
            val response = suspendCancellableCoroutine<ThirdResponse> { cont ->
                helper.checkConsignee(phone, name, ResponseCallback(cont))
            }
            handleLoginResult(activity, phone, response, callBack)
        }
    }

    suspend fun handleLoginResult(activity: Activity, phone: String, response: ThirdResponse, callBack: NorreMexCallBack) {
        withContext(Dispatchers.Main) {
            // Loading is hidden first on every branch, before any screen change or message.
            callBack.onHideLoading()
            when {
                response.success -> callBack.onSuccess()
                // The branches are tried in order, so a reply code that counts as in range goes to
                // the risk page even if it is also 8. The page's address comes from failResult's
                // strVal.
                response.isReplyCodeInRange() -> {
                    // TripleWebViewClient reports the check's failure to the kept callBack; a pass
                    // comes back as RESULT_OK for this request.
                    this@LoginManager.callBack = callBack
                    val intent = Intent(activity, TripleWebViewActivity::class.java)
                        .putExtra("url", response.failResult?.strVal)
                    // RISK_CHECK_REQUEST lets the activity's onActivityResult tell this page's
                    // result apart from other requests.
                    activity.startActivityForResult(intent, RISK_CHECK_REQUEST)
                }
                ErrorCode.CONSIGNEE_CHECK.matches(response.failResult?.replyCode) -> {
                    this@LoginManager.callBack = callBack
                    // The fragment replaces the activity's content view. Because of
                    // addToBackStack, the back key returns to the screen that was showing before.
                    activity.fragmentManager.beginTransaction()
                        .replace(android.R.id.content, ConsigneeCheckFragment.newInstance(phone))
                        .addToBackStack(null)
                        .commit()
                }
                else -> callBack.onShowError(response.resolveMessage())
            }
        }
    }

    companion object {
        const val RISK_CHECK_REQUEST = 1001

        /**
         * Reading this before it has been assigned throws.
         */
        lateinit var instance: LoginManager
    }
}
