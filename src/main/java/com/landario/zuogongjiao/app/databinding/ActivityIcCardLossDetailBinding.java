/*
 * Declares the IC card loss-detail layout binding: final references to nine views, among them a
 * ToolbarView, a status image and text, a list, a remark area and a submit button, plus the
 * bindable IcCardLossDetailActivity. Static factories inflate or bind
 * R.layout.activity_ic_card_loss_detail. Each overload without a component adds DataBindingUtil's
 * default component and forwards to one that does the work. The concrete subclass implements
 * setActivity, and getActivity returns the stored field.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.View;

import com.landario.zuogongjiao.app.R;

public abstract class ActivityIcCardLossDetailBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final android.widget.ImageView ivStatus;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout llBottom;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    @androidx.annotation.NonNull
    public final com.landario.zuogongjiao.app.widget.ToolbarView toolbarView;
    @androidx.annotation.NonNull
    public final com.landario.zuogongjiao.app.widget.RoundTextView tvRemark;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvRemarkLabel;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvStatus;
    @androidx.annotation.NonNull
    public final com.landario.zuogongjiao.app.widget.RoundTextView tvSubmit;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvTitle01;
    /**
     * Stays null until the subclass's setActivity stores an activity; protected, so only
     * subclasses and this package can write it.
     */
    @androidx.databinding.Bindable
    protected com.landario.zuogongjiao.app.ui.card.activity.IcCardLossDetailActivity mActivity;

    /**
     * The subclass passes each view already cast, in exactly this order; swapping two views of the
     * same type, such as tvStatus and tvTitle01, would compile but bind the wrong view.
     */
    protected ActivityIcCardLossDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivStatus
        , android.widget.LinearLayout llBottom
        , androidx.recyclerview.widget.RecyclerView rv
        , com.landario.zuogongjiao.app.widget.ToolbarView toolbarView
        , com.landario.zuogongjiao.app.widget.RoundTextView tvRemark
        , android.widget.TextView tvRemarkLabel
        , android.widget.TextView tvStatus
        , com.landario.zuogongjiao.app.widget.RoundTextView tvSubmit
        , android.widget.TextView tvTitle01
    ) {
        // _localFieldCount sets how many observable fields ViewDataBinding tracks for this
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivStatus = ivStatus;
        this.llBottom = llBottom;
        this.rv = rv;
        this.toolbarView = toolbarView;
        this.tvRemark = tvRemark;
        this.tvRemarkLabel = tvRemarkLabel;
        this.tvStatus = tvStatus;
        this.tvSubmit = tvSubmit;
        this.tvTitle01 = tvTitle01;
    }
    public abstract void setActivity(@androidx.annotation.Nullable com.landario.zuogongjiao.app.ui.card.activity.IcCardLossDetailActivity Activity);
    @androidx.annotation.Nullable
    public com.landario.zuogongjiao.app.ui.card.activity.IcCardLossDetailActivity getActivity() {
        return mActivity;
    }
    @androidx.annotation.NonNull
    public static ActivityIcCardLossDetailBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, null unless the app has set one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static ActivityIcCardLossDetailBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // root gives layout params to the inflated views; when attachToRoot is true they are also
        // added to it.
        return androidx.databinding.ViewDataBinding.<ActivityIcCardLossDetailBinding>inflateInternal(inflater, R.layout.activity_ic_card_loss_detail, root, attachToRoot, component);
    }
    @androidx.annotation.NonNull
    public static ActivityIcCardLossDetailBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static ActivityIcCardLossDetailBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the views are detached until the
        // caller adds them.
        return androidx.databinding.ViewDataBinding.<ActivityIcCardLossDetailBinding>inflateInternal(inflater, R.layout.activity_ic_card_loss_detail, null, false, component);
    }
    public static ActivityIcCardLossDetailBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityIcCardLossDetailBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // Binds a view already inflated from activity_ic_card_loss_detail and casts the result to
        // this type.
        return (ActivityIcCardLossDetailBinding)bind(component, view, R.layout.activity_ic_card_loss_detail);
    }
}
