/*
 * Wires the activity_line views to a LineActivity. The constructor walks the inflated tree once,
 * fills a 59-slot array with views found by id or by binding tag, and hands the slots to the
 * parent constructor. A bit mask, mDirtyFlags, records pending work: setActivity sets bit 0x1,
 * invalidateAll sets 0x2, and each of them asks the base class for a rebind. executeBindings later
 * takes and clears the mask under the object lock and, when either bit is set, reattaches click
 * listeners on nine views. Each listener class holds the activity and forwards its clicks to one
 * LineActivity method.
 */
package com.landario.zuogongjiao.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.ui.line.activity.LineActivity;

/**
 * Adds the dirty-flag bookkeeping and the click wiring to the view fields declared by the parent.
 */
public class ActivityLineBindingImpl extends ActivityLineBinding {

    /**
     * Null, so mapBindings treats no child view as an included layout with a binding of its own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the bindings array. Slots 10 to 58 are views found
     * by id. Slots 0 to 9 are not listed here; they hold the root and the nine click targets,
     * which mapBindings finds by their tags instead. For example R.id.cl_bus_tip maps to 23, and
     * the constructor casts bindings[23] to the ConstraintLayout passed as clBusTip.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mapView, 10);
        sViewsWithIds.put(R.id.iv_map_move, 11);
        sViewsWithIds.put(R.id.customScaleBarView, 12);
        sViewsWithIds.put(R.id.ll_bottom_root, 13);
        sViewsWithIds.put(R.id.ll_route_root, 14);
        sViewsWithIds.put(R.id.tv_route_bus_num, 15);
        sViewsWithIds.put(R.id.tv_seat_status, 16);
        sViewsWithIds.put(R.id.ll_route_detail, 17);
        sViewsWithIds.put(R.id.tv_start_station_name, 18);
        sViewsWithIds.put(R.id.tv_end_station_name, 19);
        sViewsWithIds.put(R.id.ll_route_time_price, 20);
        sViewsWithIds.put(R.id.tv_bus_time, 21);
        sViewsWithIds.put(R.id.tv_price, 22);
        sViewsWithIds.put(R.id.cl_bus_tip, 23);
        sViewsWithIds.put(R.id.iv_two_bus, 24);
        sViewsWithIds.put(R.id.tv_two_bus, 25);
        sViewsWithIds.put(R.id.iv_one_bus, 26);
        sViewsWithIds.put(R.id.tv_one_bus, 27);
        sViewsWithIds.put(R.id.iv_three_bus, 28);
        sViewsWithIds.put(R.id.tv_three_bus, 29);
        sViewsWithIds.put(R.id.iv_four_bus, 30);
        sViewsWithIds.put(R.id.tv_four_bus, 31);
        sViewsWithIds.put(R.id.down_notify_tv, 32);
        sViewsWithIds.put(R.id.ll_route_time_bus, 33);
        sViewsWithIds.put(R.id.tv_select_station, 34);
        sViewsWithIds.put(R.id.tv_station_one, 35);
        sViewsWithIds.put(R.id.tv_station_one_time, 36);
        sViewsWithIds.put(R.id.view_line, 37);
        sViewsWithIds.put(R.id.tv_station_two, 38);
        sViewsWithIds.put(R.id.tv_station_two_time, 39);
        sViewsWithIds.put(R.id.fl_ad_content, 40);
        sViewsWithIds.put(R.id.iv_ad, 41);
        sViewsWithIds.put(R.id.iv_close_ad, 42);
        sViewsWithIds.put(R.id.sl_ad_tip, 43);
        sViewsWithIds.put(R.id.fl_middle_ad_content, 44);
        sViewsWithIds.put(R.id.rv, 45);
        sViewsWithIds.put(R.id.ll_root_coll_update, 46);
        sViewsWithIds.put(R.id.iv_collect, 47);
        sViewsWithIds.put(R.id.ll_notice_root, 48);
        sViewsWithIds.put(R.id.iv_notice, 49);
        sViewsWithIds.put(R.id.iv_ref, 50);
        sViewsWithIds.put(R.id.ll_root_coll_update_one, 51);
        sViewsWithIds.put(R.id.iv_collect_root_one, 52);
        sViewsWithIds.put(R.id.ll_notice_root_one, 53);
        sViewsWithIds.put(R.id.iv_notice_one, 54);
        sViewsWithIds.put(R.id.iv_ref_two, 55);
        sViewsWithIds.put(R.id.tv_left_station, 56);
        sViewsWithIds.put(R.id.tv_right_station, 57);
        sViewsWithIds.put(R.id.iv_code, 58);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // listeners
    private OnClickListenerImpl5 mActivityAllInclusiveAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mActivityBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mActivityChangeDirectionAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mActivityCollectAndroidViewViewOnClickListener;
    private OnClickListenerImpl mActivityGoToSelectAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mActivityRefreshAndroidViewViewOnClickListener;

    public ActivityLineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 59 sizes the array to hold every index from 0 to 58 used by the id table and
        // the tagged views, so it must stay above the highest slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }
    private ActivityLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the parent's parameter type in the parent's argument order; a local
        // field count of 0 means no observable fields are tracked, which matches onFieldChange.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (com.landario.zuogongjiao.app.widget.CustomScaleBarView) bindings[12]
            , (com.xj.marqueeview.MarqueeView) bindings[32]
            , (com.lihang.ShadowLayout) bindings[40]
            , (android.widget.FrameLayout) bindings[44]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[24]
            , (com.lihang.ShadowLayout) bindings[8]
            , (com.lihang.ShadowLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (com.lihang.ShadowLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[20]
            , (com.amap.api.maps.MapView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[45]
            , (com.lihang.ShadowLayout) bindings[43]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[37]
            );
        // Clears the tags that marked these views for mapBindings, now that they have been found,
        // leaving each view's tag free for other code.
        this.llArrLeft.setTag(null);
        this.llArrRight.setTag(null);
        this.llChange.setTag(null);
        this.llCollectRoot.setTag(null);
        this.llCollectRootOne.setTag(null);
        this.llRef.setTag(null);
        this.llRefOne.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewAllInclusive.setTag(null);
        this.viewBack.setTag(null);
        // Tags the root with this binding so a later lookup on the root view returns this object.
        setRootTag(root);
        // Schedules the first binding pass, which attaches or clears the click listeners even if
        // setActivity is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than OR-ing into it; flag 0x2 falls under the same 0x3
                // test in executeBindings as a change of activity, so every binding is redone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag is set, that is, between a request and the next executeBindings,
            // which zeroes the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 1 is this layout's only variable. Any other id returns false and leaves the
        // binding unchanged, so callers can tell the layout lacks that variable. For example
        // setVariable(1, a) calls setActivity(a) and returns true. A value of another type makes
        // the cast throw ClassCastException.
        boolean variableSet = true;
        if (1 == variableId) {
            setActivity((com.landario.zuogongjiao.app.ui.line.activity.LineActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable LineActivity Activity) {
        // Stores the activity before setting the flag, so the binding pass the flag triggers reads
        // the new value. notifyPropertyChanged(1) tells observers of this binding that the
        // activity property changed. The listeners themselves change only when executeBindings
        // runs, not during this call.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the mask inside the lock, so a setActivity arriving during this pass
        // sets a fresh flag and gets its own pass instead of being lost. mActivity is read once
        // below, and the whole pass uses that one value.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.landario.zuogongjiao.app.ui.line.activity.LineActivity activity = mActivity;
        OnClickListenerImpl activityGoToSelectAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 activityCollectAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 activityChangeDirectionAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 activityBackAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 activityRefreshAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 activityAllInclusiveAndroidViewViewOnClickListener = null;
        // Mask 0x3 tests both flags. Right after construction the mask is 0x2, and 0x2 & 0x3 = 2,
        // so the block runs; with no activity yet, every listener local stays null.
        if ((dirtyFlags & 0x3L) != 0) {
            // activity != null
            boolean activityJavaLangObjectNull = false;

            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {

                // Each listener is created on first need and then reused; setValue points it at
                // the current activity and returns the same object.
                if (mActivityGoToSelectAndroidViewViewOnClickListener == null) {
                    mActivityGoToSelectAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                activityGoToSelectAndroidViewViewOnClickListener = mActivityGoToSelectAndroidViewViewOnClickListener.setValue(activity);


                if (mActivityCollectAndroidViewViewOnClickListener == null) {
                    mActivityCollectAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                activityCollectAndroidViewViewOnClickListener = mActivityCollectAndroidViewViewOnClickListener.setValue(activity);


                if (mActivityChangeDirectionAndroidViewViewOnClickListener == null) {
                    mActivityChangeDirectionAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                }
                activityChangeDirectionAndroidViewViewOnClickListener = mActivityChangeDirectionAndroidViewViewOnClickListener.setValue(activity);


                if (mActivityBackAndroidViewViewOnClickListener == null) {
                    mActivityBackAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                }
                activityBackAndroidViewViewOnClickListener = mActivityBackAndroidViewViewOnClickListener.setValue(activity);


                if (mActivityRefreshAndroidViewViewOnClickListener == null) {
                    mActivityRefreshAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                }
                activityRefreshAndroidViewViewOnClickListener = mActivityRefreshAndroidViewViewOnClickListener.setValue(activity);


                if (mActivityAllInclusiveAndroidViewViewOnClickListener == null) {
                    mActivityAllInclusiveAndroidViewViewOnClickListener = new OnClickListenerImpl5();
                }
                activityAllInclusiveAndroidViewViewOnClickListener = mActivityAllInclusiveAndroidViewViewOnClickListener.setValue(activity);
            }
        }
        // Same test as above, so the listeners are attached in the same pass that builds them;
        // with a null activity every view gets a null listener, so taps reach no activity method.
        // Both arrow layouts share the goToSelect listener, both collect layouts share the collect
        // one, and both refresh layouts share the refresh one.
        if ((dirtyFlags & 0x3L) != 0) {

            this.llArrLeft.setOnClickListener(activityGoToSelectAndroidViewViewOnClickListener);
            this.llArrRight.setOnClickListener(activityGoToSelectAndroidViewViewOnClickListener);
            this.llChange.setOnClickListener(activityChangeDirectionAndroidViewViewOnClickListener);
            this.llCollectRoot.setOnClickListener(activityCollectAndroidViewViewOnClickListener);
            this.llCollectRootOne.setOnClickListener(activityCollectAndroidViewViewOnClickListener);
            this.llRef.setOnClickListener(activityRefreshAndroidViewViewOnClickListener);
            this.llRefOne.setOnClickListener(activityRefreshAndroidViewViewOnClickListener);
            this.viewAllInclusive.setOnClickListener(activityAllInclusiveAndroidViewViewOnClickListener);
            this.viewBack.setOnClickListener(activityBackAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private LineActivity value;
        public OnClickListenerImpl setValue(LineActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.goToSelect(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding clicks to collect.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private LineActivity value;
        public OnClickListenerImpl1 setValue(LineActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.collect(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to changeDirection.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private LineActivity value;
        public OnClickListenerImpl2 setValue(LineActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.changeDirection(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to back.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private LineActivity value;
        public OnClickListenerImpl3 setValue(LineActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.back(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to refresh.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private LineActivity value;
        public OnClickListenerImpl4 setValue(LineActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.refresh(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to allInclusive.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private LineActivity value;
        public OnClickListenerImpl5 setValue(LineActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.allInclusive(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
