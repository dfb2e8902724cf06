/*
 * Declares the typed handle for fragment_unused. It holds final references to a refresh header, a
 * refresh container and a list, plus a bindable fragment field that subclasses write through the
 * abstract setFragment and that getFragment returns. Instances come from the static inflate and
 * bind overloads. The short forms supply DataBindingUtil's default component, and the long forms
 * call ViewDataBinding to inflate or bind the layout and cast the result to this type.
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

public abstract class FragmentUnusedBinding extends ViewDataBinding {
    @NonNull
    public final com.scwang.smart.refresh.header.ClassicsHeader refHead;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    // variables
    @Bindable
    protected com.landario.zuogongjiao.app.ui.bus.fragment.UnusedFragment mFragment;
    protected FragmentUnusedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.scwang.smart.refresh.header.ClassicsHeader refHead
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView rv
    ) {
        // The base class receives the component, the root and the observed-field count; the three
        // views are then fixed for the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.refHead = refHead;
        this.refreshLayout = refreshLayout;
        this.rv = rv;
    }
    /**
     * Implementations choose whether a new fragment triggers a rebind.
     */
    public abstract void setFragment(@Nullable com.landario.zuogongjiao.app.ui.bus.fragment.UnusedFragment Fragment);
        @Nullable
        public com.landario.zuogongjiao.app.ui.bus.fragment.UnusedFragment getFragment() {
            // Returns the last fragment stored by setFragment, or null if none was set.
            return mFragment;
        }


    @NonNull
    public static FragmentUnusedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the parent is added to only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
        * This API is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
        * @deprecated
        */
    @Deprecated
    @NonNull
    public static FragmentUnusedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates fragment_unused through ViewDataBinding and casts the result to this binding
        // type.
        return (FragmentUnusedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_unused, root, attachToRoot, bindingComponent);
    }
@NonNull
    public static FragmentUnusedBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the view is inflated detached and its root layout parameters are not
        // resolved against a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
        * This API is deprecated. Use {@link #inflate(LayoutInflater)}
        * @deprecated
        */
    @Deprecated
    @NonNull
    public static FragmentUnusedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false for attaching, so the caller must add the returned root
        // view to a container itself.
        return (FragmentUnusedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_unused, null, false, bindingComponent);
    }
@NonNull
    public static FragmentUnusedBinding bind(@NonNull View view) {
        // Binds an existing view of fragment_unused rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
        * This API is deprecated. Use {@link #bind(View)}
        * @deprecated
        */
    @Deprecated
    @NonNull
    public static FragmentUnusedBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the base class which binding to build for this view before the cast.
        return (FragmentUnusedBinding)bind(bindingComponent, view, R.layout.fragment_unused);
    }

}
