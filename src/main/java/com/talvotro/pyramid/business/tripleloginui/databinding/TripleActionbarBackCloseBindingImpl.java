/*
 * Binds the action bar layout. Each setter stores its value, sets a dirty bit and requests a
 * rebind, and executeBindings then applies to the views only the values whose bits are set. Bit
 * 0x1 is the back icon, 0x2 the back click listener, 0x4 the title and 0x8 everything, so each
 * update checks its own bit together with 0x8.
 */
package com.talvotro.pyramid.business.tripleloginui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvotro.pyramid.business.tripleloginui.BR;

public class TripleActionbarBackCloseBindingImpl extends TripleActionbarBackCloseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views: all three slots, the root and the two bound views, are found through
        // binding tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public TripleActionbarBackCloseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TripleActionbarBackCloseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.backIv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the all bit, so the next pass sets icon, listener
                // and title.
                mDirtyFlags = 0x8L;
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
        if (BR.backIcon == variableId) {
            // The value must be an Integer, since the cast unboxes it.
            setBackIcon((int) variable);
        }
        else if (BR.onBackClick == variableId) {
            setOnBackClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            // False for ids this layout does not bind, such as viewModel.
            return variableSet;
    }

    @Override
    public void setBackIcon(int BackIcon) {
        this.mBackIcon = BackIcon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.backIcon);
        super.requestRebind();
    }
    @Override
    public void setOnBackClick(@Nullable android.view.View.OnClickListener OnBackClick) {
        this.mOnBackClick = OnBackClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onBackClick);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.title);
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
            // Takes and clears the bits under the lock, so a setter called during the pass queues
            // work for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int backIcon = mBackIcon;
        android.view.View.OnClickListener onBackClick = mOnBackClick;
        java.lang.String title = mTitle;

        if ((dirtyFlags & 0x9L) != 0) {

            this.backIv.setImageResource(backIcon);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.backIv.setOnClickListener(onBackClick);
        }
        // After setTitle alone the bits are 0x4: 0x4 & 0xc is nonzero, so the title is set, while
        // 0x4 & 0x9 and 0x4 & 0xa are zero, so the icon and listener stay as they were.
        if ((dirtyFlags & 0xcL) != 0) {

            this.titleText.setText(title);
        }
    }
    /**
     * All bits set at first; the constructor's invalidateAll narrows this to 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
