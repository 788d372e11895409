/*
 * Holds the state of one captcha run and the dialog that shows it. init passes itself to
 * VerifyInitTask as both the Verify and the IView. initVerify builds a CapDialog wired to this
 * object's NotifyListener and to a forwarder for page events, sets the verifying and showDialog
 * flags, then shows the dialog. The package-level static accessors let other classes in the
 * package read and change the private fields. free resets every field except notifyListener.
 */
package com.jd.verify;

import android.content.Context;

import com.jd.verify.View.CapDialog;
import com.jd.verify.View.IView;
import com.jd.verify.util.VerifyLog;

/**
 * One captcha run: init shows the captcha dialog for a session (through VerifyInitTask), free
 * closes it.
 */
public class Verify implements IView {
    /**
     * One listener per Verify, handed to every dialog it builds, so close and load-failure events
     * of any of its dialogs reach this object.
     */
    private final NotifyListener notifyListener = new NotifyListener(this);
    private Context context;
    private CallBack callBack;
    private String sessionId;
    private boolean verifying;
    private boolean showDialog;
    private CapDialog dialog;

    /**
     * Returns a new object on each call, so each run keeps its own state.
     */
    public static Verify getInstance() {
        return new Verify();
    }

    /** Runs on the main thread; deviceId is not used by the captcha page. */
    public void init(String sessionId, Context activity, String deviceId, String sceneCode, String phone,
                     CallBack callBack) {
        // The extra-data argument is passed as null.
        new VerifyInitTask(this, activity, callBack, sessionId, null, this, sceneCode, phone).run();
    }

    /** Closes the dialog, which ends a caller still waiting with a failure. */
    public void free() {
        verifying = false;
        showDialog = false;
        if (dialog != null) {
            // The waiting caller that dismiss fails is the one the dialog got from showDialog, not
            // this object's callBack field.
            dialog.dismiss();
            dialog = null;
        }
        callBack = null;
        context = null;
        sessionId = null;
    }

    @Override
    public void checkFinish(int type, String message) {
        // After free, dialog is null and a late result is dropped.
        if (dialog != null) {
            dialog.finish(type, message);
        }
    }

    @Override
    public void setCurrentType(int type) {
        // The type is only logged.
        VerifyLog.info("captcha type = " + type);
    }

    static void initVerify(Verify verify, String sessionId, Context context, String scene, CallBack callBack,
                           IView view, String sceneCode, String extraData) {
        // Page events reach view through ViewCallbackForwarder, while close and load failures go
        // to notifyListener.
        CapDialog capDialog = new CapDialog(context, scene, new ViewCallbackForwarder(verify, view));
        capDialog.setNotifyListener(verify.notifyListener);
        // updateSession also starts loading the page, so the session is in place before the dialog
        // is shown.
        capDialog.updateSession(sessionId, sceneCode);
        verify.dialog = capDialog;
        verify.verifying = true;
        verify.showDialog = true;
        // The callback goes to the dialog only; verify.callBack keeps whatever setCallBack last
        // stored.
        capDialog.showDialog(callBack);
    }

    static CapDialog getDialog(Verify verify) {
        return verify.dialog;
    }

    static NotifyListener getNotifyListener(Verify verify) {
        return verify.notifyListener;
    }

    static CallBack getCallBack(Verify verify) {
        return verify.callBack;
    }

    static void setCallBack(Verify verify, CallBack callBack) {
        verify.callBack = callBack;
    }

    static void setContext(Verify verify, Context context) {
        verify.context = context;
    }

    static String getSessionId(Verify verify) {
        return verify.sessionId;
    }

    static void setSessionId(Verify verify, String sessionId) {
        verify.sessionId = sessionId;
    }

    static boolean isVerifying(Verify verify) {
        return verify.verifying;
    }

    static void setVerifying(Verify verify, boolean verifying) {
        verify.verifying = verifying;
    }

    static boolean shouldShowDialog(Verify verify) {
        return verify.showDialog;
    }

    static void setShowDialog(Verify verify, boolean showDialog) {
        verify.showDialog = showDialog;
    }
}
