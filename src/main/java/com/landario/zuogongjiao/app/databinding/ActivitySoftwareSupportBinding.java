/*
 * Declares the view references and static entry points for the software support layout: an image
 * view, a text view, the view_home view and an included top bar binding. The generated subclass
 * fills the final fields. Every inflate and bind path resolves through ViewDataBinding with the
 * activity_software_support layout id. No activity variable or getter exists, so this binding
 * exposes views only.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySoftwareSupportBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView iv;
    @NonNull
    public final BaseTopLayoutBinding root;
    @NonNull
    public final android.widget.TextView tv;
    @NonNull
    public final android.view.View viewHome;
    /**
     * Parameters are positional, and the subclass passes them in this order. The included binding
     * is counted by _localFieldCount as an observed field.
     */
    protected ActivitySoftwareSupportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iv
        , BaseTopLayoutBinding root
        , android.widget.TextView tv
        , android.view.View viewHome
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iv = iv;
        this.root = root;
        this.tv = tv;
        this.viewHome = viewHome;
    }
    @NonNull
    public static ActivitySoftwareSupportBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySoftwareSupportBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root is used only for layout parameters and the caller adds the
        // view.
        return ViewDataBinding.<ActivitySoftwareSupportBinding>inflateInternal(inflater, com.landario.zuogongjiao.app.R.layout.activity_software_support, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySoftwareSupportBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySoftwareSupportBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned root view is detached.
        return ViewDataBinding.<ActivitySoftwareSupportBinding>inflateInternal(inflater, com.landario.zuogongjiao.app.R.layout.activity_software_support, null, false, component);
    }
    public static ActivitySoftwareSupportBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySoftwareSupportBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Wraps an already inflated activity_software_support view and casts the result to this
        // type.
        return (ActivitySoftwareSupportBinding)bind(component, view, com.landario.zuogongjiao.app.R.layout.activity_software_support);
    }
}
