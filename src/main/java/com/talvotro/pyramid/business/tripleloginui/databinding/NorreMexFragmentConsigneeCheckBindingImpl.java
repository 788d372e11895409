/*
 * Binds the consignee check layout. When the click handler or TriLoginViewModel changes, it sets a
 * dirty bit and asks for a rebind, and executeBindings then pushes the new values onto the views.
 * Bit 0x1 stands for the click handler, 0x2 for the view model and 0x4 for everything, so each
 * view update runs when its own bit or the all bit is set.
 */
package com.talvotro.pyramid.business.tripleloginui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvotro.pyramid.business.tripleloginui.BR;

public class NorreMexFragmentConsigneeCheckBindingImpl extends NorreMexFragmentConsigneeCheckBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression, keyed to their slot in the bindings
        // array; slots 1 to 4 are found through their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talvotro.pyramid.business.tripleloginui.R.id.status_bar_view, 5);
        sViewsWithIds.put(com.talvotro.pyramid.business.tripleloginui.R.id.actionbar_area, 6);
        sViewsWithIds.put(com.talvotro.pyramid.business.tripleloginui.R.id.consignee_input, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NorreMexFragmentConsigneeCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 the root, 1 to 4 the tagged views, 5 to 7 the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NorreMexFragmentConsigneeCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[7]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.backIv.setTag(null);
        this.consigneeDeleteIv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.submitBtn.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the all bit, replacing rather than adding to pending bits, so the next
                // executeBindings refreshes every binding.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.onClick == variableId) {
            // An object of another type throws ClassCastException here; ids other than onClick and
            // viewModel return false.
            setOnClick((com.talvotro.pyramid.business.tripleloginui.processor.ConsigneeCheckFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.talvotro.pyramid.business.tripleloginui.base.TriLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable com.talvotro.pyramid.business.tripleloginui.processor.ConsigneeCheckFragment OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.talvotro.pyramid.business.tripleloginui.base.TriLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the bits under the lock, so a setter called during this pass marks
            // fresh work for the next one.
            mDirtyFlags = 0;
        }
        com.talvotro.pyramid.business.tripleloginui.processor.ConsigneeCheckFragment onClick = mOnClick;
        java.lang.String viewModelTitle = null;
        com.talvotro.pyramid.business.tripleloginui.base.TriLoginViewModel viewModel = mViewModel;

        // With only a viewModel set the bits are 0x2: 0x2 & 0x6 is nonzero, so the title is read,
        // while 0x2 & 0x5 is zero and the listeners are left alone.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.backIv.setOnClickListener(onClick);
            this.consigneeDeleteIv.setOnClickListener(onClick);
            this.submitBtn.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null view model leaves viewModelTitle null, which empties the title.
            this.titleText.setText(viewModelTitle);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then leaves only 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
