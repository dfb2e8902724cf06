/*
 * Exposes the views of a search layout as final fields: two EditText station fields, a
 * RecyclerView, back and direction images, and several plain views. It also holds the
 * GaoLinePlanningSearchActivity variable that a subclass binds through setActivity. The static
 * inflate and bind helpers create or wrap that layout and return it typed as this class.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.line.activity.GaoLinePlanningSearchActivity;

public abstract class ActivityGaoLinePlanSearchBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivChangeDirection;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final EditText tvUserStation;
    @NonNull
    public final EditText tvUserStationEnd;
    @NonNull
    public final View viewLine;
    @NonNull
    public final View viewLineOne;
    @NonNull
    public final View viewOne;
    @NonNull
    public final View viewRoot;
    @NonNull
    public final View viewUserEnd;
    @NonNull
    public final View viewUserStart;
    /**
     * The bindable activity reference is null until setActivity stores it, and getActivity returns
     * it as is.
     */
    @Bindable
    protected GaoLinePlanningSearchActivity mActivity;

    protected ActivityGaoLinePlanSearchBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView ivBack, ImageView ivChangeDirection, RecyclerView rv,
        EditText tvUserStation, EditText tvUserStationEnd, View viewLine, View viewLineOne,
        View viewOne, View viewRoot, View viewUserEnd, View viewUserStart) {
        // Receives views already located by a subclass and stores each one once; _localFieldCount
        // goes to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivChangeDirection = ivChangeDirection;
        this.rv = rv;
        this.tvUserStation = tvUserStation;
        this.tvUserStationEnd = tvUserStationEnd;
        this.viewLine = viewLine;
        this.viewLineOne = viewLineOne;
        this.viewOne = viewOne;
        this.viewRoot = viewRoot;
        this.viewUserEnd = viewUserEnd;
        this.viewUserStart = viewUserStart;
    }

    /**
     * Each concrete binding decides how the activity is stored and which views it updates.
     */
    public abstract void setActivity(@Nullable GaoLinePlanningSearchActivity Activity);

    @Nullable
    public GaoLinePlanningSearchActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static ActivityGaoLinePlanSearchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default component; attachToRoot decides whether the new view is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGaoLinePlanSearchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id fixes which layout is inflated, and the result is cast to this class.
        return (ActivityGaoLinePlanSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_gao_line_plan_search, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityGaoLinePlanSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGaoLinePlanSearchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ActivityGaoLinePlanSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_gao_line_plan_search, null, false, component);
    }

    public static ActivityGaoLinePlanSearchBinding bind(@NonNull View view) {
        // Wraps an existing view of this layout using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGaoLinePlanSearchBinding bind(@NonNull View view,
        @Nullable Object component) {
        // This path lets the caller choose the binding component; the layout id stays fixed.
        return (ActivityGaoLinePlanSearchBinding)bind(component, view, R.layout.activity_gao_line_plan_search);
    }
}
