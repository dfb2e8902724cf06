/*
 * Defines the typed handle for fragment_refund_ticket: public references to the refresh header,
 * the refresh container and the list, plus a bindable fragment variable. Subclasses must implement
 * setFragment, and getFragment reads the protected field they write. Callers get instances through
 * the static inflate and bind overloads. The short forms add DataBindingUtil's default component,
 * and the long forms ask ViewDataBinding to inflate or bind the layout and cast the result.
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

public abstract class FragmentRefundTicketBinding extends ViewDataBinding {
    @NonNull
    public final com.scwang.smart.refresh.header.ClassicsHeader refHead;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    // variables
    @Bindable
    protected com.landario.zuogongjiao.app.ui.bus.fragment.RefundTicketFragment mFragment;
    protected FragmentRefundTicketBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.scwang.smart.refresh.header.ClassicsHeader refHead
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView rv
    ) {
        // The view fields are final, so each is assigned here exactly once from the references the
        // subclass takes out of its binding slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.refHead = refHead;
        this.refreshLayout = refreshLayout;
        this.rv = rv;
    }
    /**
     * Each implementation decides whether storing the fragment also schedules a rebind.
     */
    public abstract void setFragment(@Nullable com.landario.zuogongjiao.app.ui.bus.fragment.RefundTicketFragment Fragment);
        @Nullable
        public com.landario.zuogongjiao.app.ui.bus.fragment.RefundTicketFragment getFragment() {
            // Returns whatever setFragment last stored, or null before any call.
            return mFragment;
        }


    @NonNull
    public static FragmentRefundTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; when attachToRoot is false, the view is returned
        // without being added to the parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
        * This API is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
        * @deprecated
        */
    @Deprecated
    @NonNull
    public static FragmentRefundTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentRefundTicketBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_refund_ticket, root, attachToRoot, bindingComponent);
    }
@NonNull
    public static FragmentRefundTicketBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
        * This API is deprecated. Use {@link #inflate(LayoutInflater)}
        * @deprecated
        */
    @Deprecated
    @NonNull
    public static FragmentRefundTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and a false attach flag, the layout's root parameters are not applied
        // to any container.
        return (FragmentRefundTicketBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_refund_ticket, null, false, bindingComponent);
    }
@NonNull
    public static FragmentRefundTicketBinding bind(@NonNull View view) {
        // Wraps a view already inflated from fragment_refund_ticket instead of inflating a new
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
        * This API is deprecated. Use {@link #bind(View)}
        * @deprecated
        */
    @Deprecated
    @NonNull
    public static FragmentRefundTicketBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id lets the base class choose the binding for that layout before the cast.
        return (FragmentRefundTicketBinding)bind(bindingComponent, view, R.layout.fragment_refund_ticket);
    }

}
