/*
 * Declares the views that a details layout exposes as final fields, together with a bindable
 * GaoLinePlanningDetailsActivity variable. The static helpers inflate that layout or wrap an
 * existing view of it, and return the typed binding. A subclass receives the located views in its
 * constructor and implements setActivity so that the activity can drive those views.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.MapView;
import com.lihang.ShadowLayout;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.line.activity.GaoLinePlanningDetailsActivity;
import com.landario.zuogongjiao.app.widget.line.GaoLineDetailIndicator;

public abstract class ActivityGaoLinePlanDetailsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCode;
    @NonNull
    public final ImageView ivGaode;
    @NonNull
    public final GaoLineDetailIndicator llIndicator;
    @NonNull
    public final MapView mapView;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final ShadowLayout shadowLl;
    @NonNull
    public final ImageView viewBack;
    @NonNull
    public final View viewLine;
    @NonNull
    public final ViewPager viewPage;
    /**
     * Subclasses read this during binding and getActivity returns it; it stays null until
     * setActivity stores a value.
     */
    @Bindable
    protected GaoLinePlanningDetailsActivity mActivity;

    protected ActivityGaoLinePlanDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivCode, ImageView ivGaode, GaoLineDetailIndicator llIndicator, MapView mapView,
        RecyclerView rv, ShadowLayout shadowLl, ImageView viewBack, View viewLine,
        ViewPager viewPage) {
        // The views arrive already located by the subclass. _localFieldCount is passed unchanged
        // to ViewDataBinding as the number of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCode = ivCode;
        this.ivGaode = ivGaode;
        this.llIndicator = llIndicator;
        this.mapView = mapView;
        this.rv = rv;
        this.shadowLl = shadowLl;
        this.viewBack = viewBack;
        this.viewLine = viewLine;
        this.viewPage = viewPage;
    }

    public abstract void setActivity(@Nullable GaoLinePlanningDetailsActivity Activity);

    @Nullable
    public GaoLinePlanningDetailsActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static ActivityGaoLinePlanDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. When attachToRoot is false, root only supplies
        // layout params and the new view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGaoLinePlanDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this fixed layout id and builds its binding; the cast relies on
        // that layout producing this binding class.
        return (ActivityGaoLinePlanDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_gao_line_plan_details, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityGaoLinePlanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the new view is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGaoLinePlanDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ActivityGaoLinePlanDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_gao_line_plan_details, null, false, component);
    }

    public static ActivityGaoLinePlanDetailsBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this same layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGaoLinePlanDetailsBinding bind(@NonNull View view,
        @Nullable Object component) {
        // This path lets the caller choose the component, with the layout id again fixed to the
        // details layout.
        return (ActivityGaoLinePlanDetailsBinding)bind(component, view, R.layout.activity_gao_line_plan_details);
    }
}
