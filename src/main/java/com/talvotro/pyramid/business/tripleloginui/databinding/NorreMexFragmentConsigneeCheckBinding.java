/*
 * Declares the typed view fields and the two bindable variables, a click-handler fragment and a
 * login view model, for the consignee-check layout, plus static factories that inflate or bind
 * that layout. The setters are abstract, so a concrete binding class decides how a new value is
 * marked dirty and rebound, while the getters only return the last stored field. Every factory
 * ends in ViewDataBinding.inflateInternal or bind with layout
 * triple_login_fragment_consignee_check, using the default binding component when none is given.
 */
package com.talvotro.pyramid.business.tripleloginui.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * 输收货人
 */
public abstract class NorreMexFragmentConsigneeCheckBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout actionbarArea;

    @NonNull
    public final android.widget.ImageView backIv;

    @NonNull
    public final android.widget.ImageView consigneeDeleteIv;

    @NonNull
    public final android.widget.EditText consigneeInput;

    @NonNull
    public final android.view.View statusBarView;

    @NonNull
    public final android.widget.TextView submitBtn;

    @NonNull
    public final android.widget.TextView titleText;

    @Bindable
    protected com.talvotro.pyramid.business.tripleloginui.processor.ConsigneeCheckFragment mOnClick;

    @Bindable
    protected com.talvotro.pyramid.business.tripleloginui.base.TriLoginViewModel mViewModel;

    /**
     * Called from a concrete subclass with views already located in the inflated layout;
     * _localFieldCount is the number of observable fields that subclass tracks.
     */
    protected NorreMexFragmentConsigneeCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout actionbarArea, android.widget.ImageView backIv,
        android.widget.ImageView consigneeDeleteIv, android.widget.EditText consigneeInput, android.view.View statusBarView,
        android.widget.TextView submitBtn, android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionbarArea = actionbarArea;
        this.backIv = backIv;
        this.consigneeDeleteIv = consigneeDeleteIv;
        this.consigneeInput = consigneeInput;
        this.statusBarView = statusBarView;
        this.submitBtn = submitBtn;
        this.titleText = titleText;
    }

    public abstract void setOnClick(@Nullable com.talvotro.pyramid.business.tripleloginui.processor.ConsigneeCheckFragment OnClick);

    @Nullable
    public com.talvotro.pyramid.business.tripleloginui.processor.ConsigneeCheckFragment getOnClick() {
        return mOnClick;
    }

    public abstract void setViewModel(@Nullable com.talvotro.pyramid.business.tripleloginui.base.TriLoginViewModel ViewModel);

    @Nullable
    public com.talvotro.pyramid.business.tripleloginui.base.TriLoginViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Uses DataBindingUtil's default component; root and attachToRoot have the same meaning as in
     * LayoutInflater.inflate.
     */
    @NonNull
    public static NorreMexFragmentConsigneeCheckBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NorreMexFragmentConsigneeCheckBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (NorreMexFragmentConsigneeCheckBinding)ViewDataBinding.inflateInternal(inflater, com.talvotro.pyramid.business.tripleloginui.R.layout.triple_login_fragment_consignee_check, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the new view is not attached to any container.
     */
    @NonNull
    public static NorreMexFragmentConsigneeCheckBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NorreMexFragmentConsigneeCheckBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (NorreMexFragmentConsigneeCheckBinding)ViewDataBinding.inflateInternal(inflater, com.talvotro.pyramid.business.tripleloginui.R.layout.triple_login_fragment_consignee_check, null, false, bindingComponent);
    }
    /**
     * Expects a view inflated from triple_login_fragment_consignee_check, and uses the default
     * component.
     */
    @NonNull
    public static NorreMexFragmentConsigneeCheckBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NorreMexFragmentConsigneeCheckBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (NorreMexFragmentConsigneeCheckBinding)bind(bindingComponent, view, com.talvotro.pyramid.business.tripleloginui.R.layout.triple_login_fragment_consignee_check);
    }
}
