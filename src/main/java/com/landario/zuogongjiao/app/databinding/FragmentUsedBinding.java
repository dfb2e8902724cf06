/*
 * Declares the typed handle for fragment_used. It exposes final references to a refresh header, a
 * refresh container and a list, and a bindable fragment field that subclasses set through the
 * abstract setFragment and that getFragment reads back. The static inflate and bind overloads
 * produce instances. The short forms use DataBindingUtil's default component, and the long forms
 * have ViewDataBinding inflate or bind the layout and cast the result to this class.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.R;

public abstract class FragmentUsedBinding extends ViewDataBinding {
    @NonNull
    public final com.scwang.smart.refresh.header.ClassicsHeader refHead;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    // variables
    @Bindable
    protected com.landario.zuogongjiao.app.ui.bus.fragment.UsedFragment mFragment;
    protected FragmentUsedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.scwang.smart.refresh.header.ClassicsHeader refHead
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView rv
    ) {
        // The observed-field count goes to the base class; each view reference is then assigned
        // once and cannot change.
        super(_bindingComponent, _root, _localFieldCount);
        this.refHead = refHead;
        this.refreshLayout = refreshLayout;
        this.rv = rv;
    }
    /**
     * Whether setting a fragment schedules a rebind is left to the implementing class.
     */
    public abstract void setFragment(@Nullable com.landario.zuogongjiao.app.ui.bus.fragment.UsedFragment Fragment);
        @Nullable
        public com.landario.zuogongjiao.app.ui.bus.fragment.UsedFragment getFragment() {
            // Returns the last stored fragment, or null if setFragment was never called.
            return mFragment;
        }


    @NonNull
    public static FragmentUsedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds DataBindingUtil's default component and forwards; attachToRoot controls whether the
        // view is added to the parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
        * This API is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
        * @deprecated
        */
    @Deprecated
    @NonNull
    public static FragmentUsedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // ViewDataBinding inflates fragment_used against the given parent, and the result is cast
        // to this type.
        return (FragmentUsedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_used, root, attachToRoot, bindingComponent);
    }
@NonNull
    public static FragmentUsedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent through the default component, so the view comes back detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
        * This API is deprecated. Use {@link #inflate(LayoutInflater)}
        * @deprecated
        */
    @Deprecated
    @NonNull
    public static FragmentUsedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and a false attach flag, the root element's layout parameters are not
        // applied; the caller must attach the view.
        return (FragmentUsedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_used, null, false, bindingComponent);
    }
@NonNull
    public static FragmentUsedBinding bind(@NonNull View view) {
        // Creates a binding for a view already inflated from fragment_used.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
        * This API is deprecated. Use {@link #bind(View)}
        * @deprecated
        */
    @Deprecated
    @NonNull
    public static FragmentUsedBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id selects the binding for this view in the base class; the result is cast to
        // this type.
        return (FragmentUsedBinding)bind(bindingComponent, view, R.layout.fragment_used);
    }

}
