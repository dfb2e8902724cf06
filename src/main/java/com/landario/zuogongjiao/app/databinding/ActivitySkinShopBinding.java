/*
 * Holds the view references and static entry points for the skin shop layout, which contains an
 * included top bar binding and one id-tagged view. The abstract class keeps the views as final
 * fields that its generated subclass fills. Every static inflate and bind method ends in
 * ViewDataBinding with the activity_skin_shop layout id. The overloads that take no component fill
 * in DataBindingUtil's default component.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySkinShopBinding extends ViewDataBinding {
    @NonNull
    public final BaseTopLayoutBinding root;
    @NonNull
    public final android.view.View viewHome;
    /**
     * The subclass passes views in this exact order. _localFieldCount tells the base class how
     * many observed fields it tracks; the included binding is one of them.
     */
    protected ActivitySkinShopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BaseTopLayoutBinding root
        , View viewHome
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.viewHome = viewHome;
    }
    /**
     * Implemented by the subclass. getActivity below returns whatever was last stored, which is
     * null until a value is set.
     */
    public abstract void setActivity(@Nullable com.landario.zuogongjiao.app.ui.shop.activity.SkinShopActivity Activity);
    @Nullable
    public com.landario.zuogongjiao.app.ui.shop.activity.SkinShopActivity getActivity() {
        return mActivity;
    }
    @NonNull
    public static ActivitySkinShopBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySkinShopBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySkinShopBinding>inflateInternal(inflater, com.landario.zuogongjiao.app.R.layout.activity_skin_shop, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySkinShopBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySkinShopBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // itself.
        return ViewDataBinding.<ActivitySkinShopBinding>inflateInternal(inflater, com.landario.zuogongjiao.app.R.layout.activity_skin_shop, null, false, component);
    }
    public static ActivitySkinShopBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySkinShopBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Wraps a view that has already been inflated from activity_skin_shop, and casts the
        // result to this binding type.
        return (ActivitySkinShopBinding)bind(component, view, com.landario.zuogongjiao.app.R.layout.activity_skin_shop);
    }
    /**
     * Marked bindable and left protected so that the generated subclass can write it.
     */
    @Bindable
    @Nullable
    protected com.landario.zuogongjiao.app.ui.shop.activity.SkinShopActivity mActivity;
}
