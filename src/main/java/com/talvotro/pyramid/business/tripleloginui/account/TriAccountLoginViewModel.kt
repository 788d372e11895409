/*
 * Each setter writes one LiveData with setValue on the calling thread, so calls belong on the main
 * thread. The values stay null until first set, which is why the fragment reads them with orEmpty.
 * The title and back icon come from TriLoginViewModel.
 */
package com.talvotro.pyramid.business.tripleloginui.account

import androidx.lifecycle.MutableLiveData
import com.talvotro.pyramid.business.tripleloginui.base.TriLoginViewModel

/** The typed account and password and the fields' focus, as the binding mirrors them. */
class TriAccountLoginViewModel(title: String?) : TriLoginViewModel(title) {
    val mAccountLiveData = MutableLiveData<String>()
    val mPasswordLiveData = MutableLiveData<String>()
    val mAccountFocusChange = MutableLiveData<Boolean>()
    val mPasswordFocusChange = MutableLiveData<Boolean>()

    fun setAccount(account: String) {
        mAccountLiveData.value = account
    }

    fun setPassword(password: String) {
        mPasswordLiveData.value = password
    }

    fun setAccountFocus(focus: Boolean) {
        mAccountFocusChange.value = focus
    }

    fun setPasswordFocus(focus: Boolean) {
        mPasswordFocusChange.value = focus
    }
}
