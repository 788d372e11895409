/*
 * Watches page loads in the WebView of a TripleWebViewActivity, logs each callback and intercepts
 * two kinds of URL. A custom-scheme redirect with query parameters completes a risk check: on a
 * positive result, the safe token goes to the login helper, whose callback resumes a coroutine
 * with a ThirdResponse. The activity then either sets RESULT_OK or reports an error, and closes. A
 * login-page URL that also contains the scheme resets a stored password error count and closes the
 * activity.
 */
package app.login.triple.web

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.login.model.H5BackToAppCallback
import app.login.model.ThirdResponse
import app.norremex.LoginManager
import com.talvotro.pyramid.business.norremex.utils.LogUtil
import com.talvotro.pyramid.business.norremex.web.TripleWebViewActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class TripleWebViewClient(@JvmField var activity: TripleWebViewActivity) : WebViewClient() {
    
    override fun onLoadResource(view: WebView?, url: String?) {
        LogUtil.i("[WebView]", "onLoadResource url: $url")
        super.onLoadResource(view, url)
    }

    override fun onPageFinished(view: WebView?, url: String) {
        LogUtil.i("[WebView]", "onPageFinished: $url")
        super.onPageFinished(view, url)
    }

    /**
     * Both error callbacks only log; no error page is shown and the activity stays open.
     */
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String, failingUrl: String) {
        LogUtil.i("[WebView]", "errorCode: $errorCode, description$description, failingUrl: $failingUrl")
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError) {
        LogUtil.i("[WebView]", "onReceivedError: $error")
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError) {
        LogUtil.i("[WebView]", "SslErrorHandler: ${handler}SslError: $error")
        // Cancelling refuses the certificate error, so the load stops instead of proceeding.
        handler.cancel()
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        LogUtil.i("[WebView]", "shouldOverrideUrlLoading request: $request")
        return super.shouldOverrideUrlLoading(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        LogUtil.i("[WebView]", "shouldOverrideUrlLoading url: $url")
        val uri = Uri.parse(url)
        if ("jdlogin.safecheck.jdmobile" == uri.scheme) {
            val typeLogin = uri.getQueryParameter("typelogin_in")
            val status = uri.getQueryParameter("status")
            val safeToken = uri.getQueryParameter("safe_token")

            // The work runs in a new Main-dispatcher scope, so this method can return true at once
            // while the helper call is pending; the scope is not tied to the activity's lifecycle.
            CoroutineScope(Dispatchers.Main).launch {
                // Only typelogin_in=wjlogin with status=true and a present safe_token reaches the
                // helper; any other combination shows the fixed error message.
                if ("wjlogin" == typeLogin && "true" == status && safeToken != null) {
                    val result = suspendCancellableCoroutine<ThirdResponse> { continuation ->
                        LoginManager.instance.getHelperInternal().h5BackToApp(
                            safeToken,
                            H5BackToAppCallback(continuation)
                        )
                    }
                    if (result.success) {
                        activity.setResult(Activity.RESULT_OK)
                    } else {
                        LoginManager.instance.callBack?.onShowError(result.resolveMessage())
                    }
                } else {
                    LoginManager.instance.callBack?.onShowError("风险认证失败，请重新登录")
                }
                // The activity closes on every path of this branch, after any result or error has
                // been reported.
                activity.finish()
            }
            return true
        } else if (url != null && url.contains("https://plogin.m.jd.com/login/login", true)) {
            if (url.contains("jdlogin.safecheck.jdmobile", true)) {
                val prefs = activity.getSharedPreferences("triple_login", Context.MODE_PRIVATE)
                // apply writes the reset asynchronously; returning false lets the WebView load the
                // URL itself.
                prefs.edit().putInt("password_error_count", 0).apply()
                activity.finish()
                return false
            }
        }
        return super.shouldOverrideUrlLoading(view, url)
    }
}
