/*
 * Declares the binding for an action bar with a back icon and a title. It holds references to the
 * back image and the title text, plus three bindable values: the icon resource id, the back click
 * listener and the title, whose setters the implementing class supplies.
 */
package com.talvotro.pyramid.business.tripleloginui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TripleActionbarBackCloseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView backIv;

    @NonNull
    public final android.widget.TextView titleText;

    /**
     * A drawable resource id, shown with setImageResource.
     */
    @Bindable
    protected int mBackIcon;

    @Bindable
    protected android.view.View.OnClickListener mOnBackClick;

    @Bindable
    protected java.lang.String mTitle;

    protected TripleActionbarBackCloseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView backIv, android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIv = backIv;
        this.titleText = titleText;
    }

    public abstract void setBackIcon(int BackIcon);

    public abstract void setOnBackClick(@Nullable android.view.View.OnClickListener OnBackClick);

    public abstract void setTitle(@Nullable java.lang.String Title);
}
