/*
 * Declares the typed handle for the fragment_mine_order layout: three public references to a
 * refresh header, a refresh container and a list, each set once by the constructor. The static
 * inflate and bind overloads are the way to obtain an instance. The short forms supply
 * DataBindingUtil's default component and forward to the long forms. The long forms ask
 * ViewDataBinding to inflate or bind that layout and cast the result to this type.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.R;

public abstract class FragmentMineOrderBinding extends ViewDataBinding {
    @NonNull
    public final com.scwang.smart.refresh.header.ClassicsHeader refHead;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    protected FragmentMineOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.scwang.smart.refresh.header.ClassicsHeader refHead
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView rv
    ) {
        // _localFieldCount sizes the base class's table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.refHead = refHead;
        this.refreshLayout = refreshLayout;
        this.rv = rv;
    }


    @NonNull
    public static FragmentMineOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates against the optional parent; with attachToRoot false, the parent only supplies
        // layout parameters and the view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
        * This API is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
        * @deprecated
        */
    @Deprecated
    @NonNull
    public static FragmentMineOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentMineOrderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine_order, root, attachToRoot, bindingComponent);
    }
@NonNull
    public static FragmentMineOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root element's layout parameters are not resolved against any
        // container and the view comes back detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
        * This API is deprecated. Use {@link #inflate(LayoutInflater)}
        * @deprecated
        */
    @Deprecated
    @NonNull
    public static FragmentMineOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentMineOrderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine_order, null, false, bindingComponent);
    }
@NonNull
    public static FragmentMineOrderBinding bind(@NonNull View view) {
        // Wraps a view already inflated from fragment_mine_order instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
        * This API is deprecated. Use {@link #bind(View)}
        * @deprecated
        */
    @Deprecated
    @NonNull
    public static FragmentMineOrderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passes the layout id so the base class creates the binding for that layout; the cast
        // expects the view to come from fragment_mine_order.
        return (FragmentMineOrderBinding)bind(bindingComponent, view, R.layout.fragment_mine_order);
    }

}
