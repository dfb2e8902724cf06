/*
 * Declares the green-walk layout binding: final references to seven views and the bindable
 * activity, plus static factories that inflate or bind R.layout.activity_green_walk. Each overload
 * without a component fills in DataBindingUtil's default component and delegates to the overload
 * that does the work through inflateInternal or bind. The concrete subclass supplies setActivity
 * and decides how the value is stored, while getActivity returns the field as is.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.View;

import com.landario.zuogongjiao.app.R;

public abstract class ActivityGreenWalkBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final com.landario.zuogongjiao.app.widget.CustomScaleBarView customScaleBarView;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout llBottomRoot;
    @androidx.annotation.NonNull
    public final com.amap.api.maps.MapView mapView;
    @androidx.annotation.NonNull
    public final com.landario.zuogongjiao.app.widget.RoundTextView tvIsAllowStep;
    @androidx.annotation.NonNull
    public final com.landario.zuogongjiao.app.widget.RoundTextView tvRecord;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvWalkCount;
    @androidx.annotation.NonNull
    public final android.widget.ImageView viewBack;
    /**
     * Protected so the concrete subclass's setActivity can write it; null until that call.
     */
    @androidx.databinding.Bindable
    protected com.landario.zuogongjiao.app.ui.green.activity.GreenWalkActivity mActivity;

    /**
     * Receives the views already cast by the subclass, in this order; _localFieldCount tells
     * ViewDataBinding how many observable fields to track.
     */
    protected ActivityGreenWalkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.landario.zuogongjiao.app.widget.CustomScaleBarView customScaleBarView
        , androidx.constraintlayout.widget.ConstraintLayout llBottomRoot
        , com.amap.api.maps.MapView mapView
        , com.landario.zuogongjiao.app.widget.RoundTextView tvIsAllowStep
        , com.landario.zuogongjiao.app.widget.RoundTextView tvRecord
        , android.widget.TextView tvWalkCount
        , android.widget.ImageView viewBack
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customScaleBarView = customScaleBarView;
        this.llBottomRoot = llBottomRoot;
        this.mapView = mapView;
        this.tvIsAllowStep = tvIsAllowStep;
        this.tvRecord = tvRecord;
        this.tvWalkCount = tvWalkCount;
        this.viewBack = viewBack;
    }
    public abstract void setActivity(@androidx.annotation.Nullable com.landario.zuogongjiao.app.ui.green.activity.GreenWalkActivity Activity);
    @androidx.annotation.Nullable
    public com.landario.zuogongjiao.app.ui.green.activity.GreenWalkActivity getActivity() {
        // Returns null if setActivity has not been called or was given null.
        return mActivity;
    }
    @androidx.annotation.NonNull
    public static ActivityGreenWalkBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component, which stays null unless the app sets one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static ActivityGreenWalkBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // root supplies layout params for the inflated views, and with attachToRoot true they are
        // also added to it.
        return androidx.databinding.ViewDataBinding.<ActivityGreenWalkBinding>inflateInternal(inflater, R.layout.activity_green_walk, root, attachToRoot, component);
    }
    @androidx.annotation.NonNull
    public static ActivityGreenWalkBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static ActivityGreenWalkBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the views are detached and have no
        // parent layout params.
        return androidx.databinding.ViewDataBinding.<ActivityGreenWalkBinding>inflateInternal(inflater, R.layout.activity_green_walk, null, false, component);
    }
    public static ActivityGreenWalkBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityGreenWalkBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // Binds a view already inflated from activity_green_walk and casts the result to this
        // type.
        return (ActivityGreenWalkBinding)bind(component, view, R.layout.activity_green_walk);
    }
}
