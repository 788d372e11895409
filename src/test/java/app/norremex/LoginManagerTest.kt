/*
 * Robolectric tests that drive LoginManager against a WJLoginHelper whose answers each test sets,
 * such as whether a captcha is required, the countdown, a risk URL and the accounts. Every
 * callback is recorded in Recorder as a string, and next polls the main looper until one arrives,
 * because replies come back asynchronously. Captcha cases answer the real dialog through its
 * JavaScript bridge using tokens from CaptchaServer. Risk and consignee cases follow the reply
 * into the started Activity or the shown fragment.
 */
package app.norremex

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebView
import app.login.triple.web.TripleWebViewClient
import com.jd.verify.View.CapDialog
import com.jd.verify.server.CaptchaServer
import com.talvotro.pyramid.business.norremex.callback.NorreMexCallBack
import com.talvotro.pyramid.business.norremex.callback.TripleCommonCallBack
import com.talvotro.pyramid.business.norremex.callback.TripleVerifyCallBack
import com.talvotro.pyramid.business.norremex.web.TripleWebViewActivity
import com.talvotro.pyramid.business.tripleloginui.processor.ConsigneeCheckFragment
import jd.wjlogin_sdk.common.WJLoginHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LoginManagerTest {
    /**
     * phone gets an account in setUp. newPhone never does, so it covers numbers without an
     * account.
     */
    private val phone = "13800000000"
    private val newPhone = "13900000000"
    /**
     * The manager uses this same helper, so a field set in a test changes how the manager's next
     * call is answered.
     */
    private val helper = WJLoginHelper()
    private val calls = Recorder()
    private lateinit var activity: Activity
    private lateinit var manager: LoginManager

    /** Records what the screens would be told. */
    class Recorder : NorreMexCallBack, TripleVerifyCallBack, TripleCommonCallBack {
        /**
         * next removes entries from the front, so assertions see events in the order they arrived.
         */
        val events = mutableListOf<String>()
        /**
         * Hides are counted apart from events so that next never returns them. Tests poll this
         * count to know a failed attempt has finished before they start another.
         */
        var hides = 0
        override fun onSuccess() { events += "success" }
        override fun onSuccess(seconds: Int) { events += "seconds:$seconds" }
        override fun onShowError(msg: String?) { events += "error:$msg" }
        override fun onHideLoading() { hides++ }
    }

    /**
     * Takes the oldest event and fails once the polling limit passes with none.
     */
    private fun next() = pollMainLooper { calls.events.removeFirstOrNull() }

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        manager = LoginManager(activity.applicationContext, helper)
        // Made the shared instance, so the pages and fragments these tests open act on this
        // manager and its helper.
        LoginManager.instance = manager
        // The third argument is the consignee name. It is null here, and the consignee test adds
        // the same phone again with a name.
        helper.addAccount(phone, "secret", null)
    }

    private fun signInByCode(phone: String) {
        manager.sendLoginCode(activity, phone, calls)
        // The first event from sending is the countdown and is discarded. The code read back from
        // the helper then signs in.
        next()
        manager.checkCode(activity, phone, helper.getSentCode(phone), calls)
        assertEquals("success", next())
    }

    @Test
    fun passwordLoginChecksThePassword() {
        manager.passwordLogin(activity, phone, "wrong", calls)
        assertEquals("error:账号或密码不正确", next())
        // The password with spaces around it still succeeds, so surrounding whitespace does not
        // take part in the check.
        manager.passwordLogin(activity, phone, " secret ", calls)
        assertEquals("success", next())
    }

    /** Answers the captcha page that is showing as a person would: solved, or failed with a reason. */
    private fun answerCaptcha(solve: Boolean) {
        // Waits for the newest dialog that is actually showing, because the captcha opens after
        // passwordLogin or sendLoginCode has returned.
        val dialog = pollMainLooper { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        val page = dialog.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as WebView
        // The session id travels in the page URL's sid query parameter, and the token below is
        // made for that same session.
        val sid = Uri.parse(shadowOf(page).lastLoadedUrl).getQueryParameter("sid")
        val bridge = shadowOf(page).getJavascriptInterface("verify") as CapDialog.Bridge
        // finish with type 1 and a valid token counts as solved. Type 2 counts as failed, and its
        // message reaches onShowError, which gives error:wrong.
        if (solve) bridge.finish(1, CaptchaServer.check(sid, CaptchaServer.challenge(sid))) else bridge.finish(2, "wrong")
    }

    @Test
    fun passwordLoginPassesTheCaptchaFirst() {
        helper.captchaRequired = true
        manager.passwordLogin(activity, phone, "secret", calls)
        answerCaptcha(false)
        assertEquals("error:wrong", next())
        // Waits until the failed attempt has hidden its loading, so the second dialog is not
        // mistaken for the first.
        pollMainLooper { calls.hides.takeIf { it == 1 } }
        manager.passwordLogin(activity, phone, "secret", calls)
        answerCaptcha(true)
        assertEquals("success", next())
    }

    @Test
    fun sendLoginCodeStopsOnAFailedCaptchaAndGoesOnAfterASolvedOne() {
        helper.captchaRequired = true
        manager.sendLoginCode(activity, phone, calls)
        answerCaptcha(false)
        assertEquals("error:wrong", next())
        pollMainLooper { calls.hides.takeIf { it == 1 } }
        manager.sendLoginCode(activity, phone, calls)
        answerCaptcha(true)
        // 60 is what sendLoginCode reports when the test leaves countdownSeconds unset.
        assertEquals("seconds:60", next())
    }

    @Test
    fun sendLoginCodeCountsDown() {
        helper.countdownSeconds = 30
        manager.sendLoginCode(activity, phone, calls)
        assertEquals("seconds:30", next())
        manager.sendLoginCode(activity, phone, calls) // again within the countdown
        // A second send inside the 30 seconds reports the time that is left. That depends on
        // timing, so only the prefix is checked.
        assertTrue(next().startsWith("seconds:"))
        manager.sendLoginCode(activity, newPhone, calls) // unregistered
        // The countdown is kept per number, so a different number starts a full 30 seconds.
        assertEquals("seconds:30", next())
        // A three-digit number fails the format check.
        manager.sendLoginCode(activity, "123", calls)
        assertEquals("error:手机号格式不正确", next())
    }

    @Test
    fun checkCodeAcceptsOnlyTheSentCode() {
        manager.sendLoginCode(activity, newPhone, calls)
        next()
        // Only the exact code sent to that number is accepted.
        manager.checkCode(activity, newPhone, "wrong", calls)
        assertEquals("error:验证码不正确", next())
        manager.checkCode(activity, newPhone, helper.getSentCode(newPhone), calls)
        assertEquals("success", next())
    }

    @Test
    fun setPasswordNeedsTheCodeAndThenSignsInWithIt() {
        // setPassword is refused until the number has been verified by code.
        manager.setPassword(activity, newPhone, "pass1", calls)
        assertEquals("error:请先验证手机号", next())
        signInByCode(newPhone)
        manager.setPassword(activity, newPhone, "pass1", calls)
        assertEquals("success", next())
        // The password just set works for a password login afterwards.
        manager.passwordLogin(activity, newPhone, "pass1", calls)
        assertEquals("success", next())
    }

    @Test
    fun refreshNeedsALogin() {
        // Without a session, refresh fails. After a code sign-in it succeeds.
        manager.refresh(calls)
        assertEquals("error:登录已失效，请重新登录", next())
        signInByCode(phone)
        manager.refresh(calls)
        assertEquals("success", next())
    }

    private fun openRiskPage(): Intent {
        // With riskCheckUrl set, the password login answers by opening a check page instead of
        // reporting success.
        helper.riskCheckUrl = "http://127.0.0.1:8080/risk"
        manager.passwordLogin(activity, phone, "secret", calls)
        // The check page is started as an Activity, so its Intent is read from the
        // started-activity queue of the shadow.
        return pollMainLooper { shadowOf(activity).nextStartedActivity }
    }

    @Test
    fun riskReplyOpensTheCheckPage() {
        val intent = openRiskPage()
        assertEquals(TripleWebViewActivity::class.java.name, intent.component?.className)
        assertTrue(intent.getStringExtra("url")!!.startsWith("http://127.0.0.1:8080/risk?safe_token="))
        // Nothing reaches the callbacks while the check is pending.
        assertTrue(calls.events.isEmpty())
    }

    @Test
    fun safecheckAnswerSignsInWithTheIssuedToken() {
        val intent = openRiskPage()
        // The safe_token in the page URL is the one the answer must carry back.
        val token = Uri.parse(intent.getStringExtra("url")).getQueryParameter("safe_token")
        val page = Robolectric.buildActivity(TripleWebViewActivity::class.java, intent).setup().get()
        val client = TripleWebViewClient(page)
        val answer = "jdlogin.safecheck.jdmobile://back?typelogin_in=wjlogin&status=true&safe_token="
        // An answer whose token was never issued is refused through the callbacks.
        client.shouldOverrideUrlLoading(null, answer + "forged")
        assertEquals("error:安全验证未通过", next())
        client.shouldOverrideUrlLoading(null, answer + token)
        // The page sets RESULT_OK once it accepts the real token, and the refresh that follows
        // shows the session was stored.
        pollMainLooper { shadowOf(page).resultCode.takeIf { it == Activity.RESULT_OK } }
        manager.refresh(calls)
        assertEquals("success", next())
    }

    @Test
    fun loginPageAfterTheSafecheckResetsTheErrorCount() {
        val page = Robolectric.buildActivity(TripleWebViewActivity::class.java).setup().get()
        val prefs = page.getSharedPreferences("triple_login", Context.MODE_PRIVATE)
        // commit writes the count synchronously, so it is in place before the client runs.
        prefs.edit().putInt("password_error_count", 3).commit()
        val client = TripleWebViewClient(page)
        // A login URL without the safecheck marker leaves the count untouched.
        client.shouldOverrideUrlLoading(null, "https://plogin.m.jd.com/login/login?appid=1")
        assertEquals(3, prefs.getInt("password_error_count", -1))
        // A login URL whose from parameter names the safecheck scheme clears the count and
        // finishes the page.
        client.shouldOverrideUrlLoading(null, "https://plogin.m.jd.com/login/login?from=jdlogin.safecheck.jdmobile")
        assertEquals(0, prefs.getInt("password_error_count", -1))
        assertTrue(page.isFinishing)
    }

    @Test
    fun consigneeReplyOpensTheCheckAndAcceptsTheName() {
        helper.addAccount(phone, "secret", "王五")
        manager.passwordLogin(activity, phone, "secret", calls)
        // The consignee check shows up as a fragment in the activity's content view once the login
        // reply asks for it.
        pollMainLooper { activity.fragmentManager.findFragmentById(android.R.id.content) as? ConsigneeCheckFragment }
        // The callback stored by the pending login is passed back, so the success of the name
        // check reaches calls.
        manager.checkConsignee(activity, phone, "王五", manager.callBack!!)
        assertEquals("success", next())
    }
}
