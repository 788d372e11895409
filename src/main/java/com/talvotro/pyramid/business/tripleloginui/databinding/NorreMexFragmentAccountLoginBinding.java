/*
 * Declares the binding for the account login layout. It holds direct references to the layout's
 * views and two bindable variables, the click handler and the view model, whose setters the
 * implementing class supplies. The static inflate and bind methods create it from
 * triple_login_fragment_account_login, either by inflating a new view tree or by binding one
 * already inflated. Both use the default binding component unless one is passed.
 */
package com.talvotro.pyramid.business.tripleloginui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class NorreMexFragmentAccountLoginBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView accountDeleteIv;

    @NonNull
    public final android.widget.EditText accountInput;

    @NonNull
    public final android.widget.ImageView passwordDeleteIv;

    @NonNull
    public final android.widget.EditText passwordInput;

    @NonNull
    public final android.widget.ImageView passwordVisibleIv;

    @NonNull
    public final com.talvotro.pyramid.business.tripleloginui.widgets.ProtocolCheckView protocolCheckView;

    @NonNull
    public final android.view.View statusBarView;

    @NonNull
    public final android.widget.TextView submitBtn;

    /**
     * The button TriAccountLoginFragment disables and relabels during the code countdown.
     */
    @NonNull
    public final android.widget.TextView verifyLoginBtn;

    /**
     * Holds the fragment passed to setOnClick; the fragment implements View.OnClickListener and
     * dispatches by view id.
     */
    @Bindable
    protected com.talvotro.pyramid.business.tripleloginui.account.TriAccountLoginFragment mOnClick;

    /**
     * Holds the view model whose LiveData the layout reads and writes.
     */
    @Bindable
    protected com.talvotro.pyramid.business.tripleloginui.account.TriAccountLoginViewModel mViewModel;

    /**
     * Passes the binding component, root and count of locally observed fields to ViewDataBinding,
     * then keeps each view reference in the order the implementation hands them over.
     */
    protected NorreMexFragmentAccountLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView accountDeleteIv, android.widget.EditText accountInput,
        android.widget.ImageView passwordDeleteIv, android.widget.EditText passwordInput,
        android.widget.ImageView passwordVisibleIv,
        com.talvotro.pyramid.business.tripleloginui.widgets.ProtocolCheckView protocolCheckView,
        android.view.View statusBarView, android.widget.TextView submitBtn, android.widget.TextView verifyLoginBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountDeleteIv = accountDeleteIv;
        this.accountInput = accountInput;
        this.passwordDeleteIv = passwordDeleteIv;
        this.passwordInput = passwordInput;
        this.passwordVisibleIv = passwordVisibleIv;
        this.protocolCheckView = protocolCheckView;
        this.statusBarView = statusBarView;
        this.submitBtn = submitBtn;
        this.verifyLoginBtn = verifyLoginBtn;
    }

    public abstract void setOnClick(@Nullable com.talvotro.pyramid.business.tripleloginui.account.TriAccountLoginFragment OnClick);

    public abstract void setViewModel(@Nullable com.talvotro.pyramid.business.tripleloginui.account.TriAccountLoginViewModel ViewModel);

    @NonNull
    public static NorreMexFragmentAccountLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates with the default component set on DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NorreMexFragmentAccountLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal picks the binding class registered for this layout; the cast holds as
        // long as that is this type or a subclass.
        return (NorreMexFragmentAccountLoginBinding)ViewDataBinding.inflateInternal(inflater, com.talvotro.pyramid.business.tripleloginui.R.layout.triple_login_fragment_account_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NorreMexFragmentAccountLoginBinding bind(@NonNull android.view.View view) {
        // Binds a view tree already inflated from the same layout instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NorreMexFragmentAccountLoginBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (NorreMexFragmentAccountLoginBinding)bind(bindingComponent, view, com.talvotro.pyramid.business.tripleloginui.R.layout.triple_login_fragment_account_login);
    }
}
