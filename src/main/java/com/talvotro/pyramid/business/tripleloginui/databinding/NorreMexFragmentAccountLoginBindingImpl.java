/*
 * Keeps the account-login screen and its view model in step in both directions. Typing and focus
 * changes in the two EditTexts reach the view model through the generated callbacks, which land in
 * the two _internalCallback methods. The view model's four LiveData values are observed, and each
 * change only sets a bit in mDirtyFlags. Setters and invalidateAll likewise set bits and request a
 * rebind. The later executeBindings pass snapshots those bits and recomputes just the outputs they
 * touch: delete-icon visibility, the submit button's enabled state, click listeners, and the title
 * and back icon of the included toolbar binding. mDirtyFlags is shared by all these paths and is
 * only changed under the object's lock.
 */
package com.talvotro.pyramid.business.tripleloginui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvotro.pyramid.business.tripleloginui.BR;

/**
 * Implements both generated listener interfaces so the four callback objects built in the
 * constructor can call back into this binding with their numeric id.
 */
public class NorreMexFragmentAccountLoginBindingImpl extends NorreMexFragmentAccountLoginBinding implements com.talvotro.pyramid.business.tripleloginui.generated.callback.OnFocusChangeListener.Listener, com.talvotro.pyramid.business.tripleloginui.generated.callback.OnTextChanged.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven binding slots in all; slot 0, the root, includes the back/close actionbar layout,
        // whose binding is placed in slot 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"triple_actionbar_back_close"},
            new int[] {8},
            new int[] {com.talvotro.pyramid.business.tripleloginui.R.layout.triple_actionbar_back_close});
        // These two views are located by resource id rather than by a binding tag, and are stored
        // in slots 9 and 10 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talvotro.pyramid.business.tripleloginui.R.id.status_bar_view, 9);
        sViewsWithIds.put(com.talvotro.pyramid.business.tripleloginui.R.id.protocol_check_view, 10);
    }
    /**
     * Binding of the included toolbar layout; it receives the title, back icon and back-click
     * handler, and it is invalidated, executed and given the lifecycle owner together with this
     * binding.
     */
    @NonNull
    private final com.talvotro.pyramid.business.tripleloginui.databinding.TripleActionbarBackCloseBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    /**
     * Created once in the constructor and attached to the EditTexts during the first full pass;
     * their ids 4, 2, 3 and 1 select the branch taken in the _internalCallback methods.
     */
    private final android.view.View.OnFocusChangeListener mCallback6;
    private final android.view.View.OnFocusChangeListener mCallback4;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback5;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback3;

    public NorreMexFragmentAccountLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an 11-entry array using the include and id
        // tables built in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private NorreMexFragmentAccountLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching LiveData ids 0 to 3 used by
        // updateLiveDataRegistration and onFieldChange; each array index picks one view out of the
        // slots filled by mapBindings.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (com.talvotro.pyramid.business.tripleloginui.widgets.ProtocolCheckView) bindings[10]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Binding tags are only needed to find views during mapBindings, so they are cleared here;
        // the same is done for each bound view below.
        this.accountDeleteIv.setTag(null);
        this.accountInput.setTag(null);
        this.mboundView0 = (com.talvotro.pyramid.business.tripleloginui.databinding.TripleActionbarBackCloseBinding) bindings[8];
        // Marks the toolbar binding as contained in this one; its own bindings are run from
        // executeBindings through executeBindingsOn.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.passwordDeleteIv.setTag(null);
        this.passwordInput.setTag(null);
        this.passwordVisibleIv.setTag(null);
        this.submitBtn.setTag(null);
        this.verifyLoginBtn.setTag(null);
        setRootTag(root);
        // Ids 2 and 4 mark account and password focus, and ids 1 and 3 mark account and password
        // text; the _internalCallback methods switch on the same numbers, so both places must stay
        // in step.
        mCallback6 = new com.talvotro.pyramid.business.tripleloginui.generated.callback.OnFocusChangeListener(this, 4);
        mCallback4 = new com.talvotro.pyramid.business.tripleloginui.generated.callback.OnFocusChangeListener(this, 2);
        mCallback5 = new com.talvotro.pyramid.business.tripleloginui.generated.callback.OnTextChanged(this, 3);
        mCallback3 = new com.talvotro.pyramid.business.tripleloginui.generated.callback.OnTextChanged(this, 1);
        // Runs last, after the callbacks exist, because the 0x40 pass it schedules is the one that
        // attaches them to the EditTexts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: 0x40 alone is in every mask tested by executeBindings,
                // so it forces a full recompute on the next pass.
                mDirtyFlags = 0x40L;
        }
        // The included toolbar binding is invalidated too, so its whole state is rebuilt along
        // with this one.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit, or if the included toolbar
        // binding still has pending bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes the two layout variables by id; a value of another type fails the cast with
        // ClassCastException, and any other id leaves state untouched and returns false.
        boolean variableSet = true;
        if (BR.onClick == variableId) {
            setOnClick((com.talvotro.pyramid.business.tripleloginui.account.TriAccountLoginFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.talvotro.pyramid.business.tripleloginui.account.TriAccountLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable com.talvotro.pyramid.business.tripleloginui.account.TriAccountLoginFragment OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Bit 0x10 is tested only by mask 0x50, so a new click handler rewires the click
            // targets and the toolbar back click without recomputing any LiveData-derived state.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.talvotro.pyramid.business.tripleloginui.account.TriAccountLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every LiveData mask (0x6f, 0x63, 0x60, 0x6d, 0x69, 0x6c), so a new
            // view model re-reads all its LiveData, re-registers the observers and recomputes
            // title, icon, visibilities and enabled state.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to the included binding so any LiveData it observes uses the same owner as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration: 0 account text, 1 account
        // focus, 2 password focus, 3 password text. Each handler sets its own dirty bit (0x1, 0x2,
        // 0x4 or 0x8) and returns true, which asks for a rebind; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMAccountLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMAccountFocusChange((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelMPasswordFocusChange((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelMPasswordLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMAccountLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMAccountLiveData, int fieldId) {
        // Only BR._all marks the field dirty; any other fieldId returns false and triggers
        // nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMAccountFocusChange(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelMAccountFocusChange, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMPasswordFocusChange(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelMPasswordFocusChange, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMPasswordLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMPasswordLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock so a change arriving mid-pass sets fresh
        // bits for the next pass instead of being lost; derived bits from 0x80 upward are then
        // added only to the local copy.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The ...IsEmpty booleans are true when the text is not empty, as the negated
        // TextUtils.isEmpty calls below show.
        java.lang.String mViewModelTitle = null;
        boolean viewModelPasswordLiveDataValueIsEmptyMViewModelPasswordFocusChangeGetValueJavaLangBooleanBooleanFalse = false;
        boolean viewModelMPasswordFocusChangeGetValueBoolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAccountFocusChange = null;
        boolean viewModelAccountLiveDataValueIsEmpty = false;
        int viewModelPasswordLiveDataValueIsEmptyMViewModelPasswordFocusChangeGetValueJavaLangBooleanBooleanFalseViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPasswordFocusChange = null;
        java.lang.String viewModelPasswordLiveDataValue = null;
        boolean viewModelPasswordLiveDataValueIsEmpty = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMPasswordLiveData = null;
        boolean viewModelPasswordLiveDataValueIsEmptyMViewModelAccountLiveDataValueIsEmpty = false;
        // Both fields are read once into locals so the whole pass works with one handler and one
        // view model even if a setter runs meanwhile.
        com.talvotro.pyramid.business.tripleloginui.account.TriAccountLoginFragment onClick = mOnClick;
        com.talvotro.pyramid.business.tripleloginui.account.TriAccountLoginViewModel viewModel = mViewModel;
        int viewModelBackIcon = 0;
        java.lang.String mViewModelAccountLiveDataValue1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccountLiveData = null;
        boolean viewModelAccountLiveDataValueIsEmptyMViewModelAccountFocusChangeGetValueJavaLangBooleanBooleanFalse = false;
        int viewModelAccountLiveDataValueIsEmptyMViewModelAccountFocusChangeGetValueJavaLangBooleanBooleanFalseViewVISIBLEViewINVISIBLE = 0;
        java.lang.Boolean viewModelAccountLiveDataValueIsEmptyMViewModelAccountFocusChangeGetValueJavaLangBooleanBooleanFalse1 = null;
        java.lang.Boolean viewModelMPasswordFocusChangeGetValue = null;

        // 0x6f covers the four LiveData bits, the view model and the full pass; each nested mask
        // then limits the reads to what changed.
        if ((dirtyFlags & 0x6fL) != 0) {


            // 0x63 means account text, account focus, view model or full pass, which is everything
            // the account delete icon depends on.
            if ((dirtyFlags & 0x63L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mAccountLiveData
                        viewModelAccountLiveData = viewModel.getMAccountLiveData();
                    }
                    // Registers the account LiveData as local field 0, so its later changes come
                    // back through onFieldChange case 0.
                    updateLiveDataRegistration(0, viewModelAccountLiveData);


                    // TextUtils.isEmpty treats null as empty, so a missing LiveData or a null
                    // value yields false below.
                    if (viewModelAccountLiveData != null) {
                        // read viewModel.mAccountLiveData.getValue()
                        mViewModelAccountLiveDataValue1 = viewModelAccountLiveData.getValue();
                    }


                    // read !TextUtils.isEmpty(viewModel.mAccountLiveData.getValue())
                    viewModelAccountLiveDataValueIsEmpty = !android.text.TextUtils.isEmpty(mViewModelAccountLiveDataValue1);
                // The result is recorded as a derived bit, 0x10000 for non-empty and 0x8000 for
                // empty, so later blocks know whether the account focus must be read at all.
                if((dirtyFlags & 0x63L) != 0) {
                    if(viewModelAccountLiveDataValueIsEmpty) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }
            // Title and back icon are plain getters, not LiveData, so they are refreshed only when
            // the view model is set or on a full pass.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        mViewModelTitle = viewModel.getTitle();
                        // read viewModel.backIcon
                        viewModelBackIcon = viewModel.getBackIcon();
                    }
            }
            // 0x6d adds account text (0x1) to the password triggers because the submit button
            // depends on both texts.
            if ((dirtyFlags & 0x6dL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mPasswordLiveData
                        viewModelMPasswordLiveData = viewModel.getMPasswordLiveData();
                    }
                    updateLiveDataRegistration(3, viewModelMPasswordLiveData);


                    if (viewModelMPasswordLiveData != null) {
                        // read viewModel.mPasswordLiveData.getValue()
                        viewModelPasswordLiveDataValue = viewModelMPasswordLiveData.getValue();
                    }


                    // read !TextUtils.isEmpty(viewModel.mPasswordLiveData.getValue())
                    viewModelPasswordLiveDataValueIsEmpty = !android.text.TextUtils.isEmpty(viewModelPasswordLiveDataValue);
                // For the submit button (mask 0x69), a non-empty password sets 0x100, which makes
                // the account text be read below; with an empty password the && is false anyway,
                // so the account value is not needed.
                if((dirtyFlags & 0x69L) != 0) {
                    if(viewModelPasswordLiveDataValueIsEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // For the password delete icon (mask 0x6c), a non-empty password sets 0x4000,
                // which makes the password focus be read below; an empty password hides the icon
                // without reading focus.
                if((dirtyFlags & 0x6cL) != 0) {
                    if(viewModelPasswordLiveDataValueIsEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
        }

        // Reached when the password is non-empty; reading the account here covers passes where
        // 0x63 was not set. Example: a dirty value of 0x8 skips the account block, sets 0x100 and
        // 0x4000, then reads the account text here and the password focus in the next block.
        if ((dirtyFlags & 0x100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mAccountLiveData
                    viewModelAccountLiveData = viewModel.getMAccountLiveData();
                }
                updateLiveDataRegistration(0, viewModelAccountLiveData);


                if (viewModelAccountLiveData != null) {
                    // read viewModel.mAccountLiveData.getValue()
                    mViewModelAccountLiveDataValue1 = viewModelAccountLiveData.getValue();
                }


                // read !TextUtils.isEmpty(viewModel.mAccountLiveData.getValue())
                viewModelAccountLiveDataValueIsEmpty = !android.text.TextUtils.isEmpty(mViewModelAccountLiveDataValue1);
            if((dirtyFlags & 0x63L) != 0) {
                if(viewModelAccountLiveDataValueIsEmpty) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }

        if ((dirtyFlags & 0x4000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mPasswordFocusChange
                    viewModelPasswordFocusChange = viewModel.getMPasswordFocusChange();
                }
                updateLiveDataRegistration(2, viewModelPasswordFocusChange);


                // safeUnbox turns a null focus value into false, so an unset focus counts as
                // unfocused.
                if (viewModelPasswordFocusChange != null) {
                    // read viewModel.mPasswordFocusChange.getValue()
                    viewModelMPasswordFocusChangeGetValue = viewModelPasswordFocusChange.getValue();
                }


                // read viewModel.mPasswordFocusChange.getValue() == true
                viewModelMPasswordFocusChangeGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMPasswordFocusChangeGetValue)==true;
        }

        // Submit is enabled only when both texts are non-empty; for example, account "a" with
        // password "b" gives true, while account "a" with a null password gives false.
        if ((dirtyFlags & 0x69L) != 0) {



                // read !TextUtils.isEmpty(viewModel.mPasswordLiveData.getValue()) && !TextUtils.isEmpty(viewModel.mAccountLiveData.getValue())
                viewModelPasswordLiveDataValueIsEmptyMViewModelAccountLiveDataValueIsEmpty = viewModelPasswordLiveDataValueIsEmpty && viewModelAccountLiveDataValueIsEmpty;
        }

        // The password delete icon is VISIBLE only when the password is non-empty and its field
        // has focus; every other case gives INVISIBLE, which keeps the icon's space in the layout.
        if ((dirtyFlags & 0x6cL) != 0) {


                // read !TextUtils.isEmpty(viewModel.mPasswordLiveData.getValue()) ? viewModel.mPasswordFocusChange.getValue() == true : false
                viewModelPasswordLiveDataValueIsEmptyMViewModelPasswordFocusChangeGetValueJavaLangBooleanBooleanFalse = ((viewModelPasswordLiveDataValueIsEmpty) ? (viewModelMPasswordFocusChangeGetValueBoolean) : (false));
            if((dirtyFlags & 0x6cL) != 0) {
                if(viewModelPasswordLiveDataValueIsEmptyMViewModelPasswordFocusChangeGetValueJavaLangBooleanBooleanFalse) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                // read !TextUtils.isEmpty(viewModel.mPasswordLiveData.getValue()) ? viewModel.mPasswordFocusChange.getValue() == true ? View.VISIBLE:View.INVISIBLE : View.INVISIBLE
                viewModelPasswordLiveDataValueIsEmptyMViewModelPasswordFocusChangeGetValueJavaLangBooleanBooleanFalseViewVISIBLEViewINVISIBLE = ((viewModelPasswordLiveDataValueIsEmptyMViewModelPasswordFocusChangeGetValueJavaLangBooleanBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }

        // Reached only when the account text is non-empty; reads the account focus and registers
        // it as local field 1.
        if ((dirtyFlags & 0x10000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mAccountFocusChange
                    viewModelAccountFocusChange = viewModel.getMAccountFocusChange();
                }
                updateLiveDataRegistration(1, viewModelAccountFocusChange);


                if (viewModelAccountFocusChange != null) {
                    // read viewModel.mAccountFocusChange.getValue()
                    viewModelAccountLiveDataValueIsEmptyMViewModelAccountFocusChangeGetValueJavaLangBooleanBooleanFalse1 = viewModelAccountFocusChange.getValue();
                }


                // read viewModel.mAccountFocusChange.getValue() == true
                viewModelAccountLiveDataValueIsEmptyMViewModelAccountFocusChangeGetValueJavaLangBooleanBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAccountLiveDataValueIsEmptyMViewModelAccountFocusChangeGetValueJavaLangBooleanBooleanFalse1)==true;
        }

        // The focus boolean read above is overwritten here with the combined result, so afterwards
        // it means text non-empty and focused; with empty text it is false and focus is never
        // read.
        if ((dirtyFlags & 0x63L) != 0) {


                // read !TextUtils.isEmpty(viewModel.mAccountLiveData.getValue()) ? viewModel.mAccountFocusChange.getValue() == true : false
                viewModelAccountLiveDataValueIsEmptyMViewModelAccountFocusChangeGetValueJavaLangBooleanBooleanFalse = ((viewModelAccountLiveDataValueIsEmpty) ? (viewModelAccountLiveDataValueIsEmptyMViewModelAccountFocusChangeGetValueJavaLangBooleanBooleanFalse) : (false));
            if((dirtyFlags & 0x63L) != 0) {
                if(viewModelAccountLiveDataValueIsEmptyMViewModelAccountFocusChangeGetValueJavaLangBooleanBooleanFalse) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read !TextUtils.isEmpty(viewModel.mAccountLiveData.getValue()) ? viewModel.mAccountFocusChange.getValue() == true ? View.VISIBLE:View.INVISIBLE : View.INVISIBLE
                viewModelAccountLiveDataValueIsEmptyMViewModelAccountFocusChangeGetValueJavaLangBooleanBooleanFalseViewVISIBLEViewINVISIBLE = ((viewModelAccountLiveDataValueIsEmptyMViewModelAccountFocusChangeGetValueJavaLangBooleanBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }

        // Each view update below runs only when its mask shows that one of its inputs changed.
        if ((dirtyFlags & 0x63L) != 0) {

            this.accountDeleteIv.setVisibility(viewModelAccountLiveDataValueIsEmptyMViewModelAccountFocusChangeGetValueJavaLangBooleanBooleanFalseViewVISIBLEViewINVISIBLE);
        }
        // One handler object serves every click target here, including the toolbar back click; a
        // null handler clears these listeners.
        if ((dirtyFlags & 0x50L) != 0) {

            this.accountDeleteIv.setOnClickListener(onClick);
            this.mboundView0.setOnBackClick(onClick);
            this.passwordDeleteIv.setOnClickListener(onClick);
            this.passwordVisibleIv.setOnClickListener(onClick);
            this.submitBtn.setOnClickListener(onClick);
            this.verifyLoginBtn.setOnClickListener(onClick);
        }
        // Only a full pass attaches the focus listeners and text watchers. They look up mViewModel
        // when they fire, so a later view model change needs no re-attaching.
        if ((dirtyFlags & 0x40L) != 0) {

            this.accountInput.setOnFocusChangeListener(mCallback4);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback3, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            this.passwordInput.setOnFocusChangeListener(mCallback6);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback5, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        // The toolbar values are set on the included binding and take effect when
        // executeBindingsOn runs it at the end.
        if ((dirtyFlags & 0x60L) != 0) {

            this.mboundView0.setBackIcon(viewModelBackIcon);
            this.mboundView0.setTitle(mViewModelTitle);
        }
        if ((dirtyFlags & 0x6cL) != 0) {

            this.passwordDeleteIv.setVisibility(viewModelPasswordLiveDataValueIsEmptyMViewModelPasswordFocusChangeGetValueJavaLangBooleanBooleanFalseViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x69L) != 0) {

            this.submitBtn.setEnabled(viewModelPasswordLiveDataValueIsEmptyMViewModelAccountLiveDataValueIsEmpty);
        }
        // Runs the included binding's pending work after its variables were set above.
        executeBindingsOn(mboundView0);
    }
    /**
     * sourceId 2 is the account field and 4 the password field; the view model is read once into a
     * local, a null one drops the event, and other ids do nothing.
     */
    @Override
    public final void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {
        switch(sourceId) {
        case 2: {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.talvotro.pyramid.business.tripleloginui.account.TriAccountLoginViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {





            viewModel.setAccountFocus(callbackArg_1);
        }
        break;
        }
        case 4: {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.talvotro.pyramid.business.tripleloginui.account.TriAccountLoginViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {





            viewModel.setPasswordFocus(callbackArg_1);
        }
        break;
        }
        }
    }
    /**
     * Only the new text is passed on: sourceId 1 sends it to setAccount and 3 to setPassword, and
     * nothing happens when either the view model or the text is null.
     */
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        switch(sourceId) {
        case 1: {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.talvotro.pyramid.business.tripleloginui.account.TriAccountLoginViewModel viewModel = mViewModel;
        // viewModel != null && s != null
        boolean viewModelJavaLangObjectNullSJavaLangObjectNull = false;
        // s != null
        boolean sJavaLangObjectNull = false;
        // s.toString()
        java.lang.String sToString = null;
        // s
        java.lang.CharSequence s = callbackArg_0;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        sJavaLangObjectNull = (s) != (null);
        viewModelJavaLangObjectNullSJavaLangObjectNull = (viewModelJavaLangObjectNull) && (sJavaLangObjectNull);
        if (viewModelJavaLangObjectNullSJavaLangObjectNull) {


            // read s.toString()
            sToString = s.toString();


            // read viewModel.setAccount(s.toString())
            viewModel.setAccount(sToString);
        }
        break;
        }
        case 3: {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.talvotro.pyramid.business.tripleloginui.account.TriAccountLoginViewModel viewModel = mViewModel;
        // viewModel != null && s != null
        boolean viewModelJavaLangObjectNullSJavaLangObjectNull = false;
        // s != null
        boolean sJavaLangObjectNull = false;
        // s.toString()
        java.lang.String sToString = null;
        // s
        java.lang.CharSequence s = callbackArg_0;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        sJavaLangObjectNull = (s) != (null);
        viewModelJavaLangObjectNullSJavaLangObjectNull = (viewModelJavaLangObjectNull) && (sJavaLangObjectNull);
        if (viewModelJavaLangObjectNullSJavaLangObjectNull) {


            // read s.toString()
            sToString = s.toString();


            // read viewModel.setPassword(s.toString())
            viewModel.setPassword(sToString);
        }
        break;
        }
        }
    }
    /**
     * The all-ones start value is replaced at the end of the constructor by invalidateAll, which
     * sets exactly 0x40.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
