/*
 * Declares the IC card list layout binding: final references to the list, the bottom bar and the
 * submit button, plus the bindable ICCardListActivity. The static inflate and bind overloads
 * without a component add DataBindingUtil's default component and forward to the overload that
 * works with R.layout.activity_ic_card_list. setActivity is left to the concrete subclass, and
 * getActivity returns whatever it stored.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.View;

import com.landario.zuogongjiao.app.R;

public abstract class ActivityIcCardListBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout llBottom;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    @androidx.annotation.NonNull
    public final com.landario.zuogongjiao.app.widget.RoundTextView tvSubmit;
    /**
     * Null until the subclass's setActivity stores a value.
     */
    @androidx.databinding.Bindable
    protected com.landario.zuogongjiao.app.ui.card.activity.ICCardListActivity mActivity;

    /**
     * Views come already cast by the subclass and stay in these final fields; _localFieldCount
     * goes to ViewDataBinding as the number of observed fields.
     */
    protected ActivityIcCardListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llBottom
        , androidx.recyclerview.widget.RecyclerView rv
        , com.landario.zuogongjiao.app.widget.RoundTextView tvSubmit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llBottom = llBottom;
        this.rv = rv;
        this.tvSubmit = tvSubmit;
    }
    public abstract void setActivity(@androidx.annotation.Nullable com.landario.zuogongjiao.app.ui.card.activity.ICCardListActivity Activity);
    @androidx.annotation.Nullable
    public com.landario.zuogongjiao.app.ui.card.activity.ICCardListActivity getActivity() {
        return mActivity;
    }
    @androidx.annotation.NonNull
    public static ActivityIcCardListBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil's default component is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static ActivityIcCardListBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // With attachToRoot true and root non-null the views are added to root; otherwise a
        // non-null root only supplies layout params.
        return androidx.databinding.ViewDataBinding.<ActivityIcCardListBinding>inflateInternal(inflater, R.layout.activity_ic_card_list, root, attachToRoot, component);
    }
    @androidx.annotation.NonNull
    public static ActivityIcCardListBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static ActivityIcCardListBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // No parent and attachToRoot false: the inflated views stay detached and get no parent
        // layout params.
        return androidx.databinding.ViewDataBinding.<ActivityIcCardListBinding>inflateInternal(inflater, R.layout.activity_ic_card_list, null, false, component);
    }
    public static ActivityIcCardListBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityIcCardListBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // For a view already inflated from activity_ic_card_list; the result is cast to this type.
        return (ActivityIcCardListBinding)bind(component, view, R.layout.activity_ic_card_list);
    }
}
