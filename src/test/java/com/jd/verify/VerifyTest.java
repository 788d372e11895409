/*
 * Robolectric tests of the captcha flow. Verify.init shows a CapDialog whose WebView loads the
 * session's page, and the page reports back through the JavaScript interface named verify. Every
 * outcome is recorded into events by the callback. The tests cover a solved captcha, failure,
 * closing by back, no network, an empty session, page and certificate errors, and a second init
 * for an open session.
 */
package com.jd.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.jd.verify.View.CapDialog;
import com.jd.verify.model.IninVerifyInfo;
import com.jd.verify.server.CaptchaServer;
import com.talvotro.pyramid.business.norremex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VerifyTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> events = new ArrayList<>();
    /**
     * loadFail exists on ShowCapCallback. The plain CallBack in the last test handles only success
     * and failure.
     */
    private final ShowCapCallback callBack = new ShowCapCallback() {
        @Override public void onSuccess(IninVerifyInfo info) { events.add("success:" + info.getVt()); }
        @Override public void onFail(String msg) { events.add("fail:" + msg); }
        @Override public void loadFail() { events.add("loadFail"); }
    };

    private static WebView webView(Verify verify) {
        // The WebView is the first child of the dialog's content view. getDialog gives null once
        // the dialog is gone, which some tests assert.
        return (WebView) ((ViewGroup) Verify.getDialog(verify).findViewById(android.R.id.content)).getChildAt(0);
    }

    private static void pageFinishes(Verify verify, int type, String message) {
        ((CapDialog.Bridge) shadowOf(webView(verify)).getJavascriptInterface("verify")).finish(type, message);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void solvedCaptchaGivesTheSessionsToken() {
        // A session created by CaptchaServer, so the token computed below is valid for it.
        String sid = CaptchaServer.newSession();
        Verify verify = Verify.getInstance();
        verify.init(sid, activity, "device", "", "13800000000", callBack);
        CapDialog dialog = Verify.getDialog(verify);
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(webView(verify)).getLastLoadedUrl().contains("sid=" + sid));

        String token = CaptchaServer.check(sid, CaptchaServer.challenge(sid));
        pageFinishes(verify, 1, token);
        assertEquals(List.of("success:" + token), events);
        // Success dismisses the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void failureAndCloseEachEndTheCallerOnce() {
        Verify failed = Verify.getInstance();
        failed.init("sid-1", activity, "device", "", "13800000000", callBack);
        pageFinishes(failed, 2, "wrong answer");
        failed.free();

        Verify closed = Verify.getInstance();
        closed.init("sid-2", activity, "device", "", "13800000000", callBack);
        // Back closes the dialog and counts as a failure with CLOSE_MESSAGE. After idling, the
        // dialog reference is gone.
        Verify.getDialog(closed).onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(Verify.getDialog(closed));
        closed.free();
        // Each way of ending produced exactly one event.
        assertEquals(List.of("fail:wrong answer", "fail:" + CapDialog.CLOSE_MESSAGE), events);
    }

    @Test
    public void noNetworkEmptySessionAndPageErrorEndInLoadFail() {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = manager.getActiveNetworkInfo();
        // With no active network, init shows the verify_fail toast, opens no dialog and reports
        // loadFail.
        shadowOf(manager).setActiveNetworkInfo(null);
        Verify verify = Verify.getInstance();
        verify.init("sid", activity, "device", "", "13800000000", callBack);
        assertEquals(activity.getString(R.string.verify_fail), ShadowToast.getTextOfLatestToast());
        assertNull(Verify.getDialog(verify));

        // The saved network info is put back before the next case.
        shadowOf(manager).setActiveNetworkInfo(connected);
        ShadowToast.reset();
        // An empty session id is also refused with the toast before any dialog opens.
        verify.init("", activity, "device", "", "13800000000", callBack);
        assertEquals(activity.getString(R.string.verify_fail), ShadowToast.getTextOfLatestToast());

        verify.init("sid", activity, "device", "", "13800000000", callBack);
        CapDialog dialog = Verify.getDialog(verify);
        // -2 is WebViewClient.ERROR_HOST_LOOKUP. A load error dismisses the dialog and reports
        // loadFail.
        shadowOf(webView(verify)).getWebViewClient().onReceivedError(webView(verify), -2, "offline", "url");
        assertFalse(dialog.isShowing());
        // There is one loadFail per case and no fail event.
        assertEquals(List.of("loadFail", "loadFail", "loadFail"), events);
    }

    @Test
    public void certificateErrorCancelsTheLoadAndEndsTheCaptcha() {
        Verify verify = Verify.getInstance();
        verify.init("sid", activity, "device", "", "13800000000", callBack);
        SslErrorHandler handler = new SslErrorHandler() {
            @Override public void proceed() { events.add("proceed"); }
            @Override public void cancel() { events.add("cancel"); }
        };
        CapDialog dialog = Verify.getDialog(verify);
        // The client cancels the load instead of proceeding, which is why cancel is recorded
        // first.
        shadowOf(webView(verify)).getWebViewClient().onReceivedSslError(webView(verify), handler, null);
        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        // After the certificate error, a click on the page ends the captcha as a close.
        assertEquals(List.of("cancel", "fail:" + CapDialog.CLOSE_MESSAGE), events);
    }

    @Test
    public void secondInitForTheOpenSessionShowsTheSameDialog() {
        Verify verify = Verify.getInstance();
        // The first caller's events carry a first prefix so they can be told apart from the second
        // callback's.
        verify.init("sid", activity, "device", "", "13800000000", new CallBack() {
            @Override public void onSuccess(IninVerifyInfo info) { events.add("first success"); }
            @Override public void onFail(String msg) { events.add("first fail:" + msg); }
        });
        CapDialog dialog = Verify.getDialog(verify);
        // A second init with the same sid while its dialog is open keeps the dialog. The first
        // caller is ended with CLOSE_MESSAGE and the new callback takes over.
        verify.init("sid", activity, "device", "", "13800000000", callBack);
        assertSame(dialog, Verify.getDialog(verify));
        assertTrue(dialog.isShowing());
        pageFinishes(verify, 1, "token");
        // The success goes only to the second callback.
        assertEquals(List.of("first fail:" + CapDialog.CLOSE_MESSAGE, "success:token"), events);
    }
}
