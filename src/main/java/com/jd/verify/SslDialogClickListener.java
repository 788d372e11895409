/*
 * Handles a click on the SSL error dialog: it cancels the pending SSL error handling, which stops
 * loading the page with the bad certificate, then closes the dialog.
 */
package com.jd.verify;

import android.view.View;
import android.webkit.SslErrorHandler;

import com.jd.verify.View.CapDialog;

public class SslDialogClickListener implements View.OnClickListener {
    public final VerifyHost host;
    public final SslErrorHandler sslHandler;
    public final CapDialog dialog;

    public SslDialogClickListener(VerifyHost host, SslErrorHandler sslHandler, CapDialog dialog) {
        this.host       = host;
        this.sslHandler = sslHandler;
        this.dialog     = dialog;
    }

    @Override public void onClick(View v) {
        sslHandler.cancel();
        dialog.dismiss();
    }
}
