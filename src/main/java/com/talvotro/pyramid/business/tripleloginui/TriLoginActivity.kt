package com.talvotro.pyramid.business.tripleloginui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.norremex.LoginManager
import com.talvotro.pyramid.business.tripleloginui.account.TriAccountLoginFragment
import jd.wjlogin_sdk.common.WJLoginHelper

/** The app's start: sets up the login service and shows the account login. */
class TriLoginActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LoginManager.instance = LoginManager(applicationContext, WJLoginHelper())
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction().replace(android.R.id.content, TriAccountLoginFragment()).commit()
        }
    }

    // A passed risk check ends the login that waits on it.
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == LoginManager.RISK_CHECK_REQUEST && resultCode == RESULT_OK) {
            LoginManager.instance.callBack?.onSuccess()
        }
    }
}
