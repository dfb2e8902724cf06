/*
 * Declares the typed view holder for the product-details layout: one public final field per view,
 * plus a bindable ProductDetailsActivity variable. A concrete subclass supplies the views through
 * the protected constructor and implements setActivity. Callers obtain an instance through the
 * static inflate and bind methods, which resolve the activity_product_details layout id and cast
 * the result. The non-deprecated overloads pass DataBindingUtil's default component, while the
 * deprecated ones accept an explicit component.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract, so view lookup and binding logic live in a subclass; this class only exposes the views
 * and the activity variable.
 */
public abstract class ActivityProductDetailsBinding extends ViewDataBinding {
    /**
     * Every view field is public and final and is set once in the constructor, so callers can read
     * it directly after inflation but never reassign it.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clEvaluate;
    /**
     * A ConstraintLayout Group applies visibility changes to all of the views it references.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group gpEvaluate;
    @NonNull
    public final android.widget.ImageView ivArr;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivEvaluate;
    @NonNull
    public final android.widget.ImageView ivGreen;
    @NonNull
    public final android.widget.ImageView ivLine;
    @NonNull
    public final android.widget.ImageView ivPublicity;
    @NonNull
    public final android.widget.ImageView ivStyleArr;
    @NonNull
    public final android.widget.ImageView ivStyleOne;
    @NonNull
    public final android.widget.ImageView ivStyleTwo;
    @NonNull
    public final android.widget.ImageView ivUser;
    @NonNull
    public final android.widget.ImageView ivUserHead;
    @NonNull
    public final android.widget.ImageView ivUserType;
    @NonNull
    public final android.widget.LinearLayout llShop;
    @NonNull
    public final android.widget.LinearLayout llUseTime;
    @NonNull
    public final android.widget.LinearLayout llUseType;
    @NonNull
    public final com.landario.zuogongjiao.app.widget.OrderRatingBarOne orb;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvProductDetails;
    @NonNull
    public final android.widget.TextView tvAddressRoot;
    @NonNull
    public final android.widget.TextView tvAll;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvEvaluate;
    @NonNull
    public final android.widget.TextView tvPhoneNum;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvProduct;
    /**
     * Typed as a WebView, not a TextView, so any code reading it must treat it as a WebView.
     */
    @NonNull
    public final android.webkit.WebView tvProductDetails;
    @NonNull
    public final android.widget.TextView tvProductName;
    @NonNull
    public final android.widget.TextView tvPublicityName;
    @NonNull
    public final android.widget.TextView tvShopName;
    @NonNull
    public final android.widget.TextView tvStyleOne;
    @NonNull
    public final android.widget.TextView tvStyleTwo;
    @NonNull
    public final android.widget.TextView tvSubmit;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvTimeRoot;
    @NonNull
    public final android.widget.TextView tvUseTipOther;
    @NonNull
    public final android.widget.TextView tvUseTipOtherRoot;
    @NonNull
    public final android.widget.TextView tvUseTipRoot;
    @NonNull
    public final android.widget.TextView tvUseTipTime;
    @NonNull
    public final android.view.View viewBottom;
    @NonNull
    public final android.view.View viewLine;
    @NonNull
    public final android.view.View viewLineOne;
    @Bindable
    protected com.landario.zuogongjiao.app.ui.shop.activity.ProductDetailsActivity mActivity;

    /**
     * Views arrive in the same order as the field declarations. _localFieldCount tells the base
     * class how many observable local fields the subclass tracks.
     */
    protected ActivityProductDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clEvaluate
        , androidx.constraintlayout.widget.Group gpEvaluate
        , android.widget.ImageView ivArr
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivEvaluate
        , android.widget.ImageView ivGreen
        , android.widget.ImageView ivLine
        , android.widget.ImageView ivPublicity
        , android.widget.ImageView ivStyleArr
        , android.widget.ImageView ivStyleOne
        , android.widget.ImageView ivStyleTwo
        , android.widget.ImageView ivUser
        , android.widget.ImageView ivUserHead
        , android.widget.ImageView ivUserType
        , android.widget.LinearLayout llShop
        , android.widget.LinearLayout llUseTime
        , android.widget.LinearLayout llUseType
        , com.landario.zuogongjiao.app.widget.OrderRatingBarOne orb
        , androidx.recyclerview.widget.RecyclerView rvProductDetails
        , android.widget.TextView tvAddressRoot
        , android.widget.TextView tvAll
        , android.widget.TextView tvContent
        , android.widget.TextView tvEvaluate
        , android.widget.TextView tvPhoneNum
        , android.widget.TextView tvPrice
        , android.widget.TextView tvProduct
        , android.webkit.WebView tvProductDetails
        , android.widget.TextView tvProductName
        , android.widget.TextView tvPublicityName
        , android.widget.TextView tvShopName
        , android.widget.TextView tvStyleOne
        , android.widget.TextView tvStyleTwo
        , android.widget.TextView tvSubmit
        , android.widget.TextView tvTime
        , android.widget.TextView tvTimeRoot
        , android.widget.TextView tvUseTipOther
        , android.widget.TextView tvUseTipOtherRoot
        , android.widget.TextView tvUseTipRoot
        , android.widget.TextView tvUseTipTime
        , android.view.View viewBottom
        , android.view.View viewLine
        , android.view.View viewLineOne
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clEvaluate = clEvaluate;
        this.gpEvaluate = gpEvaluate;
        this.ivArr = ivArr;
        this.ivBack = ivBack;
        this.ivEvaluate = ivEvaluate;
        this.ivGreen = ivGreen;
        this.ivLine = ivLine;
        this.ivPublicity = ivPublicity;
        this.ivStyleArr = ivStyleArr;
        this.ivStyleOne = ivStyleOne;
        this.ivStyleTwo = ivStyleTwo;
        this.ivUser = ivUser;
        this.ivUserHead = ivUserHead;
        this.ivUserType = ivUserType;
        this.llShop = llShop;
        this.llUseTime = llUseTime;
        this.llUseType = llUseType;
        this.orb = orb;
        this.rvProductDetails = rvProductDetails;
        this.tvAddressRoot = tvAddressRoot;
        this.tvAll = tvAll;
        this.tvContent = tvContent;
        this.tvEvaluate = tvEvaluate;
        this.tvPhoneNum = tvPhoneNum;
        this.tvPrice = tvPrice;
        this.tvProduct = tvProduct;
        this.tvProductDetails = tvProductDetails;
        this.tvProductName = tvProductName;
        this.tvPublicityName = tvPublicityName;
        this.tvShopName = tvShopName;
        this.tvStyleOne = tvStyleOne;
        this.tvStyleTwo = tvStyleTwo;
        this.tvSubmit = tvSubmit;
        this.tvTime = tvTime;
        this.tvTimeRoot = tvTimeRoot;
        this.tvUseTipOther = tvUseTipOther;
        this.tvUseTipOtherRoot = tvUseTipOtherRoot;
        this.tvUseTipRoot = tvUseTipRoot;
        this.tvUseTipTime = tvUseTipTime;
        this.viewBottom = viewBottom;
        this.viewLine = viewLine;
        this.viewLineOne = viewLineOne;
    }
    public abstract void setActivity(@Nullable com.landario.zuogongjiao.app.ui.shop.activity.ProductDetailsActivity Activity);
    /**
     * Returns whatever was last stored in mActivity, or null before any activity has been set.
     */
    @Nullable
    public com.landario.zuogongjiao.app.ui.shop.activity.ProductDetailsActivity getActivity() {
        return mActivity;
    }
    /**
     * When attachToRoot is true, the inflated layout is added to root; the default component from
     * DataBindingUtil is used.
     */
    @NonNull
    public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, again using the default component.
     */
    @NonNull
    public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view is expected to be the root of an inflated activity_product_details layout, since
     * the result is cast to this type.
     */
    @NonNull
    public static ActivityProductDetailsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated overload taking an explicit component; the three-argument inflate delegates here
     * with the default component.
     */
    @NonNull
    @Deprecated
    public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityProductDetailsBinding) ViewDataBinding.inflateInternal(inflater, com.landario.zuogongjiao.app.R.layout.activity_product_details, root, attachToRoot, component);
    }
    /**
     * Passes a null parent and attachToRoot false, so the returned binding's root is not attached
     * to any view group.
     */
    @NonNull
    @Deprecated
    public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityProductDetailsBinding) ViewDataBinding.inflateInternal(inflater, com.landario.zuogongjiao.app.R.layout.activity_product_details, null, false, component);
    }
    /**
     * Resolves the binding for view against the activity_product_details layout id with the given
     * component, then casts it to this type.
     */
    @NonNull
    @Deprecated
    public static ActivityProductDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityProductDetailsBinding)bind(component, view, com.landario.zuogongjiao.app.R.layout.activity_product_details);
    }
}
