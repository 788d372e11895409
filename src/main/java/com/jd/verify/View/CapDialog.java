package com.jd.verify.View;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.jd.verify.CallBack;
import com.jd.verify.SslDialogClickListener;
import com.jd.verify.VerifyHost;
import com.jd.verify.common.CommonListener;
import com.jd.verify.model.IninVerifyInfo;

/**
 * Shows the captcha page for a session in a WebView and ends the caller's wait once: with the
 * page's result, or with a failure when the dialog is closed first.
 */
public class CapDialog extends Dialog {
    public static final int TYPE_SUCCESS = 1;
    public static final String CLOSE_MESSAGE = "验证已取消";

    private final VerifyHost host = new VerifyHost();
    private final WebView webView;
    private final String scene;
    private CommonListener notifyListener;
    private CallBack callBack;
    private String sessionId;
    private String sceneCode;

    public CapDialog(Context context, String scene, ViewEvents.ViewCallback viewCallback) {
        super(context);
        this.scene = scene;
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new Bridge(viewCallback), "verify");
        webView.setWebViewClient(new PageClient());
        setContentView(webView);
        // back key or touch outside
        setOnCancelListener(dialog -> {
            if (notifyListener != null) {
                notifyListener.onClose();
            }
        });
    }

    public void setNotifyListener(CommonListener notifyListener) {
        this.notifyListener = notifyListener;
    }

    public void updateSession(String sessionId, String sceneCode) {
        this.sessionId = sessionId;
        this.sceneCode = sceneCode;
        refresh();
    }

    public void refresh() {
        webView.loadUrl(Uri.parse(host.getCaptchaUrl()).buildUpon()
                .appendQueryParameter("sid", sessionId)
                .appendQueryParameter("scene", scene)
                .appendQueryParameter("sceneCode", sceneCode)
                .build().toString());
    }

    /** A caller still waiting from an earlier showing is ended: the new one takes its place. */
    public void showDialog(CallBack callBack) {
        CallBack earlier = this.callBack;
        this.callBack = callBack;
        if (earlier != null && earlier != callBack) {
            earlier.onFail(CLOSE_MESSAGE);
        }
        show();
    }

    /** The page's result goes to the caller, unless the captcha already ended. */
    public void finish(int type, String message) {
        CallBack result = callBack;
        callBack = null;
        dismiss();
        if (result == null) {
            return;
        }
        if (type == TYPE_SUCCESS) {
            result.onSuccess(new IninVerifyInfo(message));
        } else {
            result.onFail(message);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        CallBack waiting = callBack;
        callBack = null;
        if (waiting != null) {
            waiting.onFail(CLOSE_MESSAGE);
        }
    }

    /** The object the page calls as window.verify; it may call from any thread. */
    public static class Bridge {
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private final ViewEvents.ViewCallback viewCallback;

        Bridge(ViewEvents.ViewCallback viewCallback) {
            this.viewCallback = viewCallback;
        }

        @JavascriptInterface
        public void finish(int type, String message) {
            mainHandler.post(() -> viewCallback.onFinish(type, message));
        }
    }

    private class PageClient extends WebViewClient {
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // the caller hears loadFail instead of a close
            callBack = null;
            if (notifyListener != null) {
                notifyListener.onLoadFail();
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            Button goOn = new Button(getContext());
            goOn.setText("证书异常，关闭验证");
            goOn.setOnClickListener(new SslDialogClickListener(host, handler, CapDialog.this));
            setContentView(goOn);
        }
    }
}
