/*
 * Declares the binding type for the online-service layout. It exposes a back button and a WebView
 * as final fields, plus a bindable activity property whose storage is left to the implementing
 * class through setActivity. The static inflate and bind methods create or attach a binding for
 * R.layout.activity_online_service. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.mine.activity.OnlineServiceActivity;

public abstract class ActivityOnlineServiceBinding extends ViewDataBinding {

    /**
     * Protected so the implementing class can store the value in setActivity; getActivity only
     * reads it back.
     */
    @Bindable
    protected OnlineServiceActivity mActivity;
    public final ImageView ivBack;
    public final WebView wbContent;
    /**
     * _localFieldCount tells the base class how many observed fields the implementation tracks.
     */
    protected ActivityOnlineServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivBack, WebView wbContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.wbContent = wbContent;
    }
    public abstract void setActivity(@Nullable OnlineServiceActivity activity);
    public OnlineServiceActivity getActivity() {
        return mActivity;
    }
    /**
     * When attachToRoot is true, the inflated layout is added to root as a child.
     */
    public static ActivityOnlineServiceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOnlineServiceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityOnlineServiceBinding>inflateInternal(inflater, R.layout.activity_online_service, root, attachToRoot, component);
    }
    public static ActivityOnlineServiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so no parent layout parameters are
        // applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOnlineServiceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityOnlineServiceBinding>inflateInternal(inflater, R.layout.activity_online_service, null, false, component);
    }
    /**
     * The view must be the root of an inflated activity_online_service layout. The base bind call
     * chooses the implementation by that layout id.
     */
    public static ActivityOnlineServiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOnlineServiceBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast relies on the layout id mapping to this binding type.
        return (ActivityOnlineServiceBinding)bind(component, view, R.layout.activity_online_service);
    }
}
