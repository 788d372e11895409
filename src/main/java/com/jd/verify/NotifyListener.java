/*
 * Handles close, load-failure and retry events from the verification dialog by updating the shared
 * Verify state through its static accessors, then freeing it or dismissing the dialog.
 */
package com.jd.verify;

import com.jd.verify.common.CommonListener;
import com.jd.verify.util.VerifyLog;

public class NotifyListener implements CommonListener {
    public final Verify verify;

    public NotifyListener(Verify verify) {
        this.verify = verify;
    }

    @Override
    public void onClose() {
        try {
            VerifyLog.error("NotifyListener closeWebview");
            // When the config asks for it, the whole Verify is released on close; otherwise only
            // the dialog is dismissed.
            if (VerifyConfig.shouldFreeOnClose()) {
                verify.free();
            } else {
                if (Verify.getDialog(verify) != null) {
                    Verify.getDialog(verify).dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadFail() {
        // Clearing both flags makes the next VerifyInitTask call initVerify instead of reusing the
        // dialog.
        Verify.setVerifying(verify, false);
        Verify.setShowDialog(verify, false);
        // 调用加载异常
        if (Verify.getCallBack(verify) != null && Verify.getCallBack(verify) instanceof ShowCapCallback) {
            VerifyLog.error("NotifyListener loadFail");
            ((ShowCapCallback) Verify.getCallBack(verify)).loadFail();
        }
        // Free runs whatever the callback type.
        verify.free();
    }

    @Override
    public void onRetry() {
        // Re-arming this flag lets the next init task reuse the existing dialog while verification
        // is still in progress.
        Verify.setShowDialog(verify, true);
    }
}
