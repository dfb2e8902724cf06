/*
 * Declares the single ViewPager2 reference and the static entry points for the splash guide
 * layout. The generated subclass fills the vp field. Every inflate and bind overload resolves
 * through ViewDataBinding with the activity_splash_guide layout id, and the non-deprecated ones
 * supply DataBindingUtil's default component.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplashGuideBinding extends ViewDataBinding {
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 vp;
    /**
     * The subclass passes the pager after the base arguments. _localFieldCount is forwarded
     * unchanged to ViewDataBinding.
     */
    protected ActivitySplashGuideBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.viewpager2.widget.ViewPager2 vp
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vp = vp;
    }
    @NonNull
    public static ActivitySplashGuideBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySplashGuideBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySplashGuideBinding>inflateInternal(inflater, com.landario.zuogongjiao.app.R.layout.activity_splash_guide, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySplashGuideBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySplashGuideBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the caller must place the returned root view.
        return ViewDataBinding.<ActivitySplashGuideBinding>inflateInternal(inflater, com.landario.zuogongjiao.app.R.layout.activity_splash_guide, null, false, component);
    }
    public static ActivitySplashGuideBinding bind(@NonNull android.view.View view) {
        // Binds an existing view that was inflated from activity_splash_guide, using the default
        // component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySplashGuideBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The returned binding is cast to this type.
        return (ActivitySplashGuideBinding)bind(component, view, com.landario.zuogongjiao.app.R.layout.activity_splash_guide);
    }
}
