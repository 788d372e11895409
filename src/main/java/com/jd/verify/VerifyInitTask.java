/*
 * Starts or resumes a captcha verification for one session. It first stores the context and
 * callback into the shared Verify. It then rejects the request with a toast, a log and a loadFail
 * callback when the network is down or the session id is empty. If a verification is already
 * running with a dialog that should show, it reuses that dialog: it updates the session when the
 * id changed and refreshes when it matches. Otherwise it passes everything to Verify.initVerify.
 */
package com.jd.verify;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.talvotro.pyramid.business.norremex.R;
import com.jd.verify.View.IView;
import com.jd.verify.util.NetworkUtil;
import com.jd.verify.util.VerifyLog;

public class VerifyInitTask implements Runnable {
    public final Verify verify;
    public final Context context;
    public final CallBack callback;
    public final String sessionId;
    public final String scene;
    public final IView view;
    public final String sceneCode;
    public final String extraData;

    public VerifyInitTask(Verify verify, Context context, CallBack callback, String sessionId,
                          String scene, IView view, String sceneCode, String extraData) {
        this.verify = verify;
        this.context = context;
        this.callback = callback;
        this.sessionId = sessionId;
        this.scene = scene;
        this.view = view;
        this.sceneCode = sceneCode;
        this.extraData = extraData;
    }

    @Override
    public void run() {
        // A null context ends the task before any state is stored, so no callback fires.
        if (context == null) {
            VerifyLog.error("activity context is null");
            return;
        }
        Verify.setContext(verify, context);
        Verify.setCallBack(verify, callback);
        // 网络不可用
        if (!NetworkUtil.isNetworkAvailable(this.context)) {
            Toast.makeText(
                    context,
                    context.getResources().getString(R.string.verify_fail),
                    Toast.LENGTH_SHORT
            ).show();
            VerifyLog.error("initTruly 网络不可用");
            // Only a ShowCapCallback receives loadFail; other callback types get just the toast.
            if (Verify.getCallBack(verify) != null && Verify.getCallBack(verify) instanceof ShowCapCallback) {
                ((ShowCapCallback) Verify.getCallBack(verify)).loadFail();
            }
            return;
        }
        if (TextUtils.isEmpty(sessionId)) {
            Toast.makeText(
                    context,
                    context.getResources().getString(R.string.verify_fail),
                    Toast.LENGTH_SHORT
            ).show();
            if (Verify.getCallBack(verify) != null && Verify.getCallBack(verify) instanceof ShowCapCallback) {
                ((ShowCapCallback) Verify.getCallBack(verify)).loadFail();
            }
            VerifyLog.error("initTruly session id 为空");
            return;
        }
        String curScene = scene;
        if (TextUtils.isEmpty(curScene)) {
            // The default scene only reaches initVerify; the dialog-reuse path ignores the scene.
            curScene = NetworkUtil.getDefaultScene();
        }
        // This is compared before the update because setSessionId overwrites the stored id; e.g.
        // stored "a" and new "a" give true, which leads to a refresh.
        boolean isSame = TextUtils.equals(sessionId, Verify.getSessionId(verify));
        // 更新sessionId
        Verify.setSessionId(verify, sessionId);
        VerifyLog.info(
                "开始加载验证码 : isVerifying = [" + Verify.isVerifying(verify) + "], isSame = [" + isSame + "], shouldShowDialog = [" + Verify
                        .shouldShowDialog(verify) + "]");
        // All three must hold for reuse; e.g. after onLoadFail clears the flags, this goes to
        // initVerify.
        if (Verify.isVerifying(verify) && Verify.shouldShowDialog(verify) && Verify.getDialog(verify) != null) {
            // 设置回调
            Verify.getDialog(verify).setNotifyListener(Verify.getNotifyListener(verify));
            if (!isSame) {
                Verify.getDialog(verify).updateSession(sessionId, sceneCode);
            } else {
                Verify.getDialog(verify).refresh();
            }
            // 显示验证弹框
            Verify.getDialog(verify).showDialog(Verify.getCallBack(verify));
        } else {
            // 初始化任务
            Verify.initVerify(verify, sessionId, context, curScene, callback, view, sceneCode, extraData);
        }
    }
}
