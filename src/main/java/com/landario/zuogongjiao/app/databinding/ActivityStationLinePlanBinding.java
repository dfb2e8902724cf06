/*
 * Declares the view references, the activity variable and the static entry points for the station
 * line planning layout. That layout holds sixteen views, among them a map view, a marquee view, a
 * RecyclerView, a search text view and several image and text views. A generated subclass fills
 * the final fields through the protected constructor and implements setActivity. Every inflate and
 * bind overload resolves through ViewDataBinding with the activity_station_line_plan layout id,
 * and the overloads without a component use DataBindingUtil's default component. getActivity only
 * reads the protected mActivity field.
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityStationLinePlanBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    /**
     * Typed as the MarqueeView class from the com.xj.marqueeview library, not as a TextView,
     * despite the Tv suffix in the name.
     */
    @NonNull
    public final com.xj.marqueeview.MarqueeView downNotifyTv;
    /**
     * Declared as AppCompatTextView, not an EditText, so callers reading it get a TextView.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView etSearch;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView homeHeadRv;
    @NonNull
    public final android.widget.ImageView ivCode;
    @NonNull
    public final android.widget.ImageView ivGaode;
    @NonNull
    public final android.widget.ImageView ivInverting;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivSearch;
    @NonNull
    public final android.widget.ImageView ivSpecial;
    @NonNull
    public final android.widget.ImageView ivStation;
    /**
     * Typed as the AMap SDK MapView, and held directly so the activity can reach it without a
     * lookup.
     */
    @NonNull
    public final com.amap.api.maps.MapView mapView;
    @NonNull
    public final android.widget.TextView tvDistance;
    @NonNull
    public final android.widget.TextView tvInverting;
    @NonNull
    public final android.widget.TextView tvStationName;
    /**
     * Declared as an ImageView even though its name ends in View.
     */
    @NonNull
    public final android.widget.ImageView viewBack;
    @NonNull
    public final android.view.View viewRed;
    /**
     * Sixteen view parameters follow the base arguments, and the subclass must pass them in
     * exactly this order, since several share a type and a swap would still compile.
     */
    protected ActivityStationLinePlanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clRoot
        , com.xj.marqueeview.MarqueeView downNotifyTv
        , androidx.appcompat.widget.AppCompatTextView etSearch
        , androidx.recyclerview.widget.RecyclerView homeHeadRv
        , android.widget.ImageView ivCode
        , android.widget.ImageView ivGaode
        , android.widget.ImageView ivInverting
        , androidx.appcompat.widget.AppCompatImageView ivSearch
        , android.widget.ImageView ivSpecial
        , android.widget.ImageView ivStation
        , com.amap.api.maps.MapView mapView
        , android.widget.TextView tvDistance
        , android.widget.TextView tvInverting
        , android.widget.TextView tvStationName
        , android.widget.ImageView viewBack
        , android.view.View viewRed
        ) {
        // _localFieldCount is forwarded unchanged and tells the base class how many observed
        // fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.downNotifyTv = downNotifyTv;
        this.etSearch = etSearch;
        this.homeHeadRv = homeHeadRv;
        this.ivCode = ivCode;
        this.ivGaode = ivGaode;
        this.ivInverting = ivInverting;
        this.ivSearch = ivSearch;
        this.ivSpecial = ivSpecial;
        this.ivStation = ivStation;
        this.mapView = mapView;
        this.tvDistance = tvDistance;
        this.tvInverting = tvInverting;
        this.tvStationName = tvStationName;
        this.viewBack = viewBack;
        this.viewRed = viewRed;
    }
    /**
     * Implemented by the generated subclass; the activity type is StationLinePlanningActivity.
     */
    public abstract void setActivity(@Nullable com.landario.zuogongjiao.app.ui.line.activity.StationLinePlanningActivity Activity);
    /**
     * Returns the last stored activity, or null if none has been set.
     */
    @Nullable
    public com.landario.zuogongjiao.app.ui.line.activity.StationLinePlanningActivity getActivity() {
        return mActivity;
    }
    @NonNull
    public static ActivityStationLinePlanBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityStationLinePlanBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_station_line_plan and builds the matching binding.
        return ViewDataBinding.<ActivityStationLinePlanBinding>inflateInternal(inflater, com.landario.zuogongjiao.app.R.layout.activity_station_line_plan, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityStationLinePlanBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityStationLinePlanBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller places the returned root
        // view.
        return ViewDataBinding.<ActivityStationLinePlanBinding>inflateInternal(inflater, com.landario.zuogongjiao.app.R.layout.activity_station_line_plan, null, false, component);
    }
    public static ActivityStationLinePlanBinding bind(@NonNull android.view.View view) {
        // Binds an already inflated activity_station_line_plan view using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityStationLinePlanBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The base bind result is cast to this binding type.
        return (ActivityStationLinePlanBinding)bind(component, view, com.landario.zuogongjiao.app.R.layout.activity_station_line_plan);
    }
    /**
     * Marked bindable and kept protected so the subclass's setActivity can assign it and layout
     * expressions can refer to it.
     */
    @Bindable
    @Nullable
    protected com.landario.zuogongjiao.app.ui.line.activity.StationLinePlanningActivity mActivity;
}
