/*
 * Drives the login activity under Robolectric through its views and checks what each screen shows
 * and where each login path ends. Each test builds the activity, lets the main looper run, then
 * registers an account with phone and password "secret" on the login helper held by LoginManager.
 * The helpers below act by view id and idle the main looper after each action, so listeners,
 * posted work and fragment transactions finish before the next assert. Results that arrive later
 * are awaited with pollMainLooper, whose blocks give null until the awaited state appears. A
 * finished login is one where the activity is finishing with RESULT_OK.
 */
package com.talvotro.pyramid.business.tripleloginui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import app.norremex.LoginManager
import app.norremex.pollMainLooper
import com.talvotro.pyramid.business.norremex.web.TripleWebViewActivity
import com.talvotro.pyramid.business.tripleloginui.account.TriAccountLoginFragment
import com.talvotro.pyramid.business.tripleloginui.processor.ConsigneeCheckFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TriLoginScreensTest {
    private val phone = "13800000000"
    private lateinit var activity: TriLoginActivity
    /**
     * A getter rather than a stored value, so each use reads the helper LoginManager.instance
     * holds at that moment instead of the one present when the test object was built.
     */
    private val helper get() = LoginManager.instance.getHelperInternal()
    /**
     * Screens replace the android.R.id.content container, so the fragment found there is the
     * screen now shown; it is read again on each use.
     */
    private val screen get() = activity.fragmentManager.findFragmentById(android.R.id.content)

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(TriLoginActivity::class.java).setup().get()
        idle()
        // No consignee is given, so a right password is expected to sign in directly unless a test
        // first changes the helper's settings or re-adds the phone.
        helper.addAccount(phone, "secret", null)
    }

    /**
     * Runs the tasks queued on the main looper, so work that a setText, click or focus change
     * posts has run before the caller asserts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The !! makes a lookup of an id that is not in the activity's views fail the test there, not
     * at a later use.
     */
    private fun <T : View> view(id: Int): T = activity.findViewById<T>(id)!!

    private fun type(id: Int, text: String) {
        view<EditText>(id).setText(text)
        idle()
    }

    private fun click(id: Int) {
        view<View>(id).performClick()
        idle()
    }

    private fun focus(id: Int) {
        view<View>(id).requestFocus()
        idle()
    }

    private fun submitLogin(password: String) {
        type(R.id.account_input, phone)
        type(R.id.password_input, password)
        click(R.id.submit_btn)
    }

    private fun assertLoggedIn() {
        // takeIf gives null until isFinishing turns true, so the poll waits for the finish; only
        // then is the result code checked.
        pollMainLooper { activity.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun launcherShowsTheAccountLogin() {
        assertTrue(screen is TriAccountLoginFragment)
        assertEquals(activity.getString(R.string.triple_account_title), view<TextView>(R.id.title_text).text)
    }

    @Test
    fun typingReachesTheViewModelAndSubmitNeedsBothFields() {
        val model = (screen as TriAccountLoginFragment).viewModel
        val submit = view<View>(R.id.submit_btn)
        type(R.id.account_input, phone)
        assertEquals(phone, model.mAccountLiveData.value)
        // Submit needs both fields filled, so it stays disabled with only the account typed and
        // goes back to disabled when the account is cleared later.
        assertFalse(submit.isEnabled)
        type(R.id.password_input, "secret")
        assertEquals("secret", model.mPasswordLiveData.value)
        assertTrue(submit.isEnabled)
        type(R.id.account_input, "")
        assertFalse(submit.isEnabled)
    }

    @Test
    fun deleteIconsShowForTheFocusedFilledFieldAndClearIt() {
        val accountDelete = view<View>(R.id.account_delete_iv)
        val passwordDelete = view<View>(R.id.password_delete_iv)
        focus(R.id.account_input)
        // The field is focused but still empty, so its delete icon stays hidden.
        assertEquals(View.INVISIBLE, accountDelete.visibility)
        type(R.id.account_input, phone)
        type(R.id.password_input, "secret")
        // setText does not move focus, so only the focused account field shows its icon, even
        // though the password field is filled too.
        assertEquals(View.VISIBLE, accountDelete.visibility)
        assertEquals(View.INVISIBLE, passwordDelete.visibility)
        focus(R.id.password_input)
        assertEquals(View.INVISIBLE, accountDelete.visibility)
        assertEquals(View.VISIBLE, passwordDelete.visibility)
        // Clearing leaves the focused field empty, and an empty field hides its icon again.
        click(R.id.password_delete_iv)
        assertEquals("", view<EditText>(R.id.password_input).text.toString())
        assertEquals(View.INVISIBLE, passwordDelete.visibility)
    }

    @Test
    fun eyeIconTogglesThePasswordVisibility() {
        val password = view<EditText>(R.id.password_input)
        // The password starts hidden. The first click shows it as plain text (no transformation
        // method), and the second click hides it again.
        click(R.id.password_visible_iv)
        assertNull(password.transformationMethod)
        click(R.id.password_visible_iv)
        assertTrue(password.transformationMethod is PasswordTransformationMethod)
    }

    @Test
    fun backPopsTheConsigneeCheckAndClosesTheLogin() {
        // Puts the consignee check on the back stack above the account login. The first back pops
        // it, and the second back, with nothing left to pop, finishes the activity.
        activity.fragmentManager.beginTransaction()
            .replace(android.R.id.content, ConsigneeCheckFragment.newInstance(phone)).addToBackStack(null).commit()
        idle()
        click(R.id.back_iv)
        assertTrue(screen is TriAccountLoginFragment)
        click(R.id.back_iv)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun submitRunsThePasswordLogin() {
        submitLogin("wrong")
        // A wrong password comes back from the helper as a failure message, and the screen is
        // expected to show that message as a toast.
        assertEquals("账号或密码不正确", pollMainLooper { ShadowToast.getTextOfLatestToast() })
        submitLogin("secret")
        assertLoggedIn()
    }

    @Test
    fun verifyLoginButtonSendsACodeAndCountsDown() {
        // The helper reports this many seconds on a successful send to a registered phone, and the
        // button is expected to count down from it.
        helper.countdownSeconds = 30
        type(R.id.account_input, phone)
        click(R.id.verify_login_btn)
        val button = view<TextView>(R.id.verify_login_btn)
        // Waits until the label starts with 30, then checks the full text against triple_countdown
        // formatted with 30.
        assertEquals(activity.getString(R.string.triple_countdown, 30), pollMainLooper { button.text.toString().takeIf { it.startsWith("30") } })
        assertFalse(button.isEnabled)
    }

    @Test
    fun consigneeCheckBindsClearsAndSubmitsTheName() {
        // Re-adding the phone replaces its account with one that has a consignee, so the right
        // password now stops at the consignee check instead of signing in.
        helper.addAccount(phone, "secret", "王五")
        submitLogin("secret")
        pollMainLooper { screen as? ConsigneeCheckFragment }
        assertEquals(activity.getString(R.string.triple_consignee_title), view<TextView>(R.id.title_text).text)
        // A wrong name is typed and then cleared with the delete icon before the right name is
        // typed and submitted.
        type(R.id.consignee_input, "李四")
        click(R.id.consignee_delete_iv)
        assertEquals("", view<EditText>(R.id.consignee_input).text.toString())
        type(R.id.consignee_input, "王五")
        click(R.id.submit_btn)
        assertLoggedIn()
    }

    @Test
    fun passedRiskCheckFinishesTheLogin() {
        // With this set, a passed password login fails with a risk-check result that carries this
        // address, and the screen is expected to open another activity for it.
        helper.riskCheckUrl = "http://localhost/risk"
        submitLogin("secret")
        val intent = pollMainLooper { shadowOf(activity).nextStartedActivity }
        // Answering the started intent with RESULT_OK and no data counts as a passed check, after
        // which the login must finish.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null)
        assertLoggedIn()
    }

    @Test
    fun riskPageLoadsTheUrlItIsGiven() {
        val url = "http://localhost/risk"
        // Built on its own with only the url extra, separate from the login flow.
        val page = Robolectric.buildActivity(TripleWebViewActivity::class.java, Intent().putExtra("url", url)).setup().get()
        // The WebView is expected to be the first child of the content container.
        val web = page.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as WebView
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled)
    }
}
