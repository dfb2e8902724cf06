/*
 * Declares the view fields and the bindable ProductPayActivity for the product pay layout, leaving
 * setActivity to a concrete subclass. Every view reference is final and assigned once in the
 * constructor, including root, an included top-bar binding. The static inflate and bind factories
 * all go through ViewDataBinding with layout activity_product_pay. The overloads without a
 * component pass DataBindingUtil's default component.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.shop.activity.ProductPayActivity;

public abstract class ActivityProductPayBinding extends ViewDataBinding {

    @NonNull
    public final EditText etRemark;
    @NonNull
    public final Group gpPay;
    @NonNull
    public final ImageView ivAlipay;
    @NonNull
    public final ImageView ivAlipaySelect;
    @NonNull
    public final ImageView ivExpand;
    @NonNull
    public final ImageView ivGreen;
    @NonNull
    public final ImageView ivOrder;
    @NonNull
    public final ImageView ivProductAdd;
    @NonNull
    public final ImageView ivProductNumReduce;
    @NonNull
    public final TextView ivShopName;
    @NonNull
    public final TextView ivShopType;
    @NonNull
    public final ImageView ivWechat;
    @NonNull
    public final ImageView ivWechatSelect;
    @NonNull
    public final LinearLayout llCheck;
    @NonNull
    public final LinearLayout llCoupon;
    @NonNull
    public final LinearLayout llCoupon1;
    @NonNull
    public final LinearLayout llExpand;
    @NonNull
    public final LinearLayout llRemark;
    /**
     * This field holds the binding of an included top-bar layout, not the root view. Use getRoot()
     * for the layout's root view.
     */
    @NonNull
    public final BaseTopLayoutBinding root;
    @NonNull
    public final RecyclerView rvCheck;
    @NonNull
    public final TextView tvAlipay;
    @NonNull
    public final TextView tvCoupon;
    @NonNull
    public final TextView tvExpand;
    @NonNull
    public final TextView tvInputCount;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPayDetail;
    @NonNull
    public final TextView tvProductCount;
    @NonNull
    public final TextView tvSubmit;
    @NonNull
    public final TextView tvTotal;
    @NonNull
    public final TextView tvTotalMoney;
    @NonNull
    public final TextView tvWechat;
    @NonNull
    public final View viewAlipay;
    @NonNull
    public final View viewBottom;
    @NonNull
    public final View viewHome;
    @NonNull
    public final View viewLineOne;
    @NonNull
    public final View viewLineThree;
    @NonNull
    public final View viewLineTwo;
    @NonNull
    public final View viewPayWechat;
    @Bindable
    protected ProductPayActivity mActivity;

    /**
     * Parameters arrive in a fixed order and are stored as given. _localFieldCount is passed to
     * ViewDataBinding to size its tracking of observable fields.
     */
    protected ActivityProductPayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etRemark, Group gpPay, ImageView ivAlipay, ImageView ivAlipaySelect
        , ImageView ivExpand, ImageView ivGreen, ImageView ivOrder, ImageView ivProductAdd
        , ImageView ivProductNumReduce, TextView ivShopName, TextView ivShopType, ImageView ivWechat
        , ImageView ivWechatSelect, LinearLayout llCheck, LinearLayout llCoupon
        , LinearLayout llCoupon1, LinearLayout llExpand, LinearLayout llRemark, BaseTopLayoutBinding root
        , RecyclerView rvCheck, TextView tvAlipay, TextView tvCoupon, TextView tvExpand
        , TextView tvInputCount, TextView tvMoney, TextView tvName, TextView tvPayDetail
        , TextView tvProductCount, TextView tvSubmit, TextView tvTotal, TextView tvTotalMoney
        , TextView tvWechat, View viewAlipay, View viewBottom, View viewHome, View viewLineOne
        , View viewLineThree, View viewLineTwo, View viewPayWechat) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etRemark = etRemark;
        this.gpPay = gpPay;
        this.ivAlipay = ivAlipay;
        this.ivAlipaySelect = ivAlipaySelect;
        this.ivExpand = ivExpand;
        this.ivGreen = ivGreen;
        this.ivOrder = ivOrder;
        this.ivProductAdd = ivProductAdd;
        this.ivProductNumReduce = ivProductNumReduce;
        this.ivShopName = ivShopName;
        this.ivShopType = ivShopType;
        this.ivWechat = ivWechat;
        this.ivWechatSelect = ivWechatSelect;
        this.llCheck = llCheck;
        this.llCoupon = llCoupon;
        this.llCoupon1 = llCoupon1;
        this.llExpand = llExpand;
        this.llRemark = llRemark;
        this.root = root;
        this.rvCheck = rvCheck;
        this.tvAlipay = tvAlipay;
        this.tvCoupon = tvCoupon;
        this.tvExpand = tvExpand;
        this.tvInputCount = tvInputCount;
        this.tvMoney = tvMoney;
        this.tvName = tvName;
        this.tvPayDetail = tvPayDetail;
        this.tvProductCount = tvProductCount;
        this.tvSubmit = tvSubmit;
        this.tvTotal = tvTotal;
        this.tvTotalMoney = tvTotalMoney;
        this.tvWechat = tvWechat;
        this.viewAlipay = viewAlipay;
        this.viewBottom = viewBottom;
        this.viewHome = viewHome;
        this.viewLineOne = viewLineOne;
        this.viewLineThree = viewLineThree;
        this.viewLineTwo = viewLineTwo;
        this.viewPayWechat = viewPayWechat;
    }

    /**
     * Implementations store the activity in mActivity and schedule a rebind. Null is accepted.
     */
    public abstract void setActivity(@Nullable ProductPayActivity activity);

    @Nullable
    public ProductPayActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static ActivityProductPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityProductPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_product_pay and wraps the result. With attachToRoot true the new view
        // is added to root, and with false root only supplies layout parameters.
        return ViewDataBinding.<ActivityProductPayBinding>inflateInternal(inflater, R.layout.activity_product_pay, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityProductPayBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityProductPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated view is detached and the caller must add getRoot()
        // to a parent.
        return ViewDataBinding.<ActivityProductPayBinding>inflateInternal(inflater, R.layout.activity_product_pay, null, false, component);
    }
    /**
     * Wraps a view that is already inflated. The view should be the root of activity_product_pay.
     */
    public static ActivityProductPayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityProductPayBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for this layout id and casts it. The cast fails if the view comes
        // from a different layout.
        return (ActivityProductPayBinding)bind(component, view, R.layout.activity_product_pay);
    }
}
