/*
 * Runs the account-and-password screen. Clicks come through onClick, which reads the view model's
 * account and password and hands them to LoginManager with one of two callbacks. A successful
 * password login sets RESULT_OK and finishes the host activity. A successful code request starts a
 * countdown that keeps the verify-login button disabled. The fragment is its own LifecycleOwner:
 * its registry is rebuilt for each view and moved to RESUMED at once, so the binding reacts to
 * LiveData right away, and to DESTROYED when the view goes.
 */
package com.talvotro.pyramid.business.tripleloginui.account

import android.app.Activity
import android.app.Fragment
import android.os.Bundle
import android.os.CountDownTimer
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.norremex.LoginManager
import com.talvotro.pyramid.business.norremex.callback.NorreMexCallBack
import com.talvotro.pyramid.business.norremex.callback.TripleVerifyCallBack
import com.talvotro.pyramid.business.tripleloginui.R
import com.talvotro.pyramid.business.tripleloginui.databinding.NorreMexFragmentAccountLoginBinding

/** Account and password login; the binding mirrors the fields into the view model. */
class TriAccountLoginFragment : Fragment(), View.OnClickListener, LifecycleOwner {
    private var registry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle get() = registry

    private lateinit var binding: NorreMexFragmentAccountLoginBinding
    lateinit var viewModel: TriAccountLoginViewModel
        private set
    private var passwordVisible = false
    private var countDown: CountDownTimer? = null

    private val callBack = object : NorreMexCallBack {
        override fun onSuccess() {
            activity?.run {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

        override fun onShowError(msg: String?) = showError(msg)

        override fun onHideLoading() {}
    }

    private val codeCallBack = object : TripleVerifyCallBack {
        override fun onSuccess(seconds: Int) = startCountDown(seconds)

        override fun onShowError(msg: String?) = showError(msg)

        override fun onHideLoading() {}
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A fresh registry per view: the previous one was moved to DESTROYED in onDestroyView and
        // is not reused.
        registry = LifecycleRegistry(this)
        viewModel = TriAccountLoginViewModel(getString(R.string.triple_account_title))
        binding = NorreMexFragmentAccountLoginBinding.inflate(inflater, container, false)
        binding.setLifecycleOwner(this)
        binding.setViewModel(viewModel)
        binding.setOnClick(this)
        registry.currentState = Lifecycle.State.RESUMED
        return binding.root
    }

    override fun onDestroyView() {
        // Stops the countdown so its ticks no longer write to the button of the view being torn
        // down.
        countDown?.cancel()
        registry.currentState = Lifecycle.State.DESTROYED
        super.onDestroyView()
    }

    override fun onClick(v: View) {
        // Read once for both login paths; orEmpty turns a never-set LiveData into an empty string.
        val account = viewModel.mAccountLiveData.value.orEmpty()
        when (v.id) {
            R.id.back_iv -> activity.finish()
            R.id.account_delete_iv -> binding.accountInput.setText("")
            R.id.password_delete_iv -> binding.passwordInput.setText("")
            R.id.password_visible_iv -> {
                passwordVisible = !passwordVisible
                // A null transformation shows the password as plain text; the password method
                // masks it again.
                binding.passwordInput.transformationMethod =
                    if (passwordVisible) null else PasswordTransformationMethod.getInstance()
                // Puts the cursor back at the end of the text after the switch.
                binding.passwordInput.setSelection(binding.passwordInput.length())
                binding.passwordVisibleIv.setImageResource(
                    if (passwordVisible) R.drawable.triple_password_visible else R.drawable.triple_password_hidden)
            }
            R.id.submit_btn -> LoginManager.instance.passwordLogin(
                activity, account, viewModel.mPasswordLiveData.value.orEmpty(), callBack)
            R.id.verify_login_btn -> LoginManager.instance.sendLoginCode(activity, account, codeCallBack)
        }
    }

    /** Shows the seconds left on the verify-login button until a code may be asked for again. */
    private fun startCountDown(seconds: Int) {
        val button = binding.verifyLoginBtn
        button.isEnabled = false
        // Only one timer runs at a time; a second code request restarts the count.
        countDown?.cancel()
        countDown = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(left: Long) {
                // Rounds the milliseconds left up to whole seconds: 59400 gives 60 and 400 gives
                // 1.
                button.text = getString(R.string.triple_countdown, (left + 999) / 1000)
            }

            override fun onFinish() {
                button.isEnabled = true
                button.setText(R.string.triple_verify_login)
            }
        }.start()
    }

    private fun showError(msg: String?) {
        // Skipped when the fragment is no longer attached to an activity.
        activity?.let { Toast.makeText(it, msg, Toast.LENGTH_SHORT).show() }
    }
}
