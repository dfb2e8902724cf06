/*
 * Declares the binding type for the opinion-feedback layout. It holds final references to the text
 * inputs, lists, labels and container views of that screen, plus the included top-bar binding and
 * a bindable activity property. The implementing class fills these through the protected
 * constructor and stores the activity in setActivity. The static inflate and bind methods create
 * or attach a binding for R.layout.activity_opinion_feedback, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.mine.activity.OpinionFeedbackActivity;

public abstract class ActivityOpinionFeedbackBinding extends ViewDataBinding {

    /**
     * Written by the implementation's setActivity and read through getActivity.
     */
    @Bindable
    protected OpinionFeedbackActivity mActivity;
    public final EditText etFeedbackContent;
    public final EditText etPhoneNum;
    public final ImageView ivArr;
    /**
     * This is the included top layout's binding, not the root view; the root view comes from
     * getRoot().
     */
    public final BaseTopLayoutBinding root;
    public final RecyclerView rvPhoto;
    public final RecyclerView rvProblemConcrete;
    public final TextView tvFeedbackNum;
    public final TextView tvFeedbackNumAll;
    public final TextView tvFeedbackTip;
    public final TextView tvProblemConcrete;
    public final TextView tvProblemType;
    public final TextView tvSleect;
    public final TextView tvSubmit;
    public final View viewBottom;
    public final View viewPhone;
    public final View viewProblemType;
    /**
     * The implementing class must pass the views in exactly this parameter order. Each one is
     * assigned once to a final field.
     */
    protected ActivityOpinionFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etFeedbackContent, EditText etPhoneNum, ImageView ivArr,
        BaseTopLayoutBinding root, RecyclerView rvPhoto, RecyclerView rvProblemConcrete,
        TextView tvFeedbackNum, TextView tvFeedbackNumAll, TextView tvFeedbackTip,
        TextView tvProblemConcrete, TextView tvProblemType, TextView tvSleect, TextView tvSubmit,
        View viewBottom, View viewPhone, View viewProblemType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etFeedbackContent = etFeedbackContent;
        this.etPhoneNum = etPhoneNum;
        this.ivArr = ivArr;
        this.root = root;
        this.rvPhoto = rvPhoto;
        this.rvProblemConcrete = rvProblemConcrete;
        this.tvFeedbackNum = tvFeedbackNum;
        this.tvFeedbackNumAll = tvFeedbackNumAll;
        this.tvFeedbackTip = tvFeedbackTip;
        this.tvProblemConcrete = tvProblemConcrete;
        this.tvProblemType = tvProblemType;
        this.tvSleect = tvSleect;
        this.tvSubmit = tvSubmit;
        this.viewBottom = viewBottom;
        this.viewPhone = viewPhone;
        this.viewProblemType = viewProblemType;
    }
    /**
     * The implementation decides whether setting the activity marks the binding dirty and
     * schedules a rebind.
     */
    public abstract void setActivity(@Nullable OpinionFeedbackActivity activity);
    public OpinionFeedbackActivity getActivity() {
        return mActivity;
    }
    /**
     * When attachToRoot is true, the inflated layout is added to root.
     */
    public static ActivityOpinionFeedbackBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOpinionFeedbackBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityOpinionFeedbackBinding>inflateInternal(inflater, R.layout.activity_opinion_feedback, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so the result is not attached and no parent layout parameters are
     * applied.
     */
    public static ActivityOpinionFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOpinionFeedbackBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityOpinionFeedbackBinding>inflateInternal(inflater, R.layout.activity_opinion_feedback, null, false, component);
    }
    /**
     * The view must be the root of an inflated activity_opinion_feedback layout.
     */
    public static ActivityOpinionFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOpinionFeedbackBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id selects the implementation, which this cast relies on.
        return (ActivityOpinionFeedbackBinding)bind(component, view, R.layout.activity_opinion_feedback);
    }
}
