/*
 * Connects the station line planning screen's layout to a StationLinePlanningActivity, and routes
 * clicks on three views to that activity's changeStation, goToSearch and back methods. The
 * constructor collects 17 view slots from the inflated tree, hands them to the superclass, and
 * calls invalidateAll so that a first rebind is scheduled. setActivity stores the activity, sets
 * dirty bit 0x1 and requests a rebind. executeBindings then reads and clears the dirty bits and
 * attaches the listeners. mDirtyFlags is the state these methods share, and every read or write of
 * it happens inside synchronized(this).
 */
package com.landario.zuogongjiao.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landario.zuogongjiao.app.R;

public class ActivityStationLinePlanBindingImpl extends ActivityStationLinePlanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, for slots 4 to 16. Slots 0 to 3 are
        // not listed here. They are the root and the three views whose tags the constructor
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mapView, 4);
        sViewsWithIds.put(R.id.iv_gaode, 5);
        sViewsWithIds.put(R.id.cl_root, 6);
        sViewsWithIds.put(R.id.viewRed, 7);
        sViewsWithIds.put(R.id.ivSpecial, 8);
        sViewsWithIds.put(R.id.iv_station, 9);
        sViewsWithIds.put(R.id.tv_station_name, 10);
        sViewsWithIds.put(R.id.iv_inverting, 11);
        sViewsWithIds.put(R.id.tv_distance, 12);
        sViewsWithIds.put(R.id.down_notify_tv, 13);
        sViewsWithIds.put(R.id.iv_search, 14);
        sViewsWithIds.put(R.id.home_head_rv, 15);
        sViewsWithIds.put(R.id.iv_code, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private com.landario.zuogongjiao.app.databinding.ActivityStationLinePlanBindingImpl.OnClickListenerImpl mActivityChangeStationAndroidViewViewOnClickListener;
    private com.landario.zuogongjiao.app.databinding.ActivityStationLinePlanBindingImpl.OnClickListenerImpl1 mActivityGoToSearchAndroidViewViewOnClickListener;
    private com.landario.zuogongjiao.app.databinding.ActivityStationLinePlanBindingImpl.OnClickListenerImpl2 mActivityBackAndroidViewViewOnClickListener;

    public ActivityStationLinePlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array, one more than the highest slot used, which is 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityStationLinePlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable objects are watched. The order of these
        // casts must match the superclass constructor's parameters, so changing one index hands
        // the wrong view to a field.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.xj.marqueeview.MarqueeView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (com.amap.api.maps.MapView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[7]
            );
        // Clears the tags that mapBindings used to find these views, so the views do not keep
        // them.
        this.etSearch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvInverting.setTag(null);
        this.viewBack.setTag(null);
        // Stores this binding on the root view, so it can be looked up from that view later.
        setRootTag(root);
        // Sets bit 0x2, so the first executeBindings passes the 0x3 test and attaches listeners.
        // Those listeners are null while no activity has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so any other pending bits are replaced by the
                // invalidate-all bit 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. This binding has no child bindings to ask as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted, as the activity. Any other id leaves the binding unchanged and
        // returns false.
        if (1 == variableId) {
            setActivity((com.landario.zuogongjiao.app.ui.line.activity.StationLinePlanningActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.landario.zuogongjiao.app.ui.line.activity.StationLinePlanningActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks registered on this binding that property 1 changed. The requestRebind
        // call then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false and never marks the
        // binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means that a setActivity call arriving
        // during this pass sets a new bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.landario.zuogongjiao.app.ui.line.activity.StationLinePlanningActivity activity = mActivity;
        com.landario.zuogongjiao.app.databinding.ActivityStationLinePlanBindingImpl.OnClickListenerImpl activityChangeStationAndroidViewViewOnClickListener = null;
        com.landario.zuogongjiao.app.databinding.ActivityStationLinePlanBindingImpl.OnClickListenerImpl1 activityGoToSearchAndroidViewViewOnClickListener = null;
        com.landario.zuogongjiao.app.databinding.ActivityStationLinePlanBindingImpl.OnClickListenerImpl2 activityBackAndroidViewViewOnClickListener = null;

        // 0x3 covers both the activity bit and the invalidate-all bit. For example, right after
        // construction the flags are 0x2, and 0x2 & 0x3 = 2, which is not zero, so the listeners
        // are recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null activity all three locals stay null, so the block below removes any
                // listeners set earlier.
                if (activity != null) {
                    // read activity::changeStation
                    if (mActivityChangeStationAndroidViewViewOnClickListener == null) {
                        mActivityChangeStationAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    activityChangeStationAndroidViewViewOnClickListener = mActivityChangeStationAndroidViewViewOnClickListener.setValue(activity);
                    // read activity::goToSearch
                    if (mActivityGoToSearchAndroidViewViewOnClickListener == null) {
                        mActivityGoToSearchAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    activityGoToSearchAndroidViewViewOnClickListener = mActivityGoToSearchAndroidViewViewOnClickListener.setValue(activity);
                    // read activity::back
                    if (mActivityBackAndroidViewViewOnClickListener == null) {
                        mActivityBackAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    activityBackAndroidViewViewOnClickListener = mActivityBackAndroidViewViewOnClickListener.setValue(activity);
                }
        }
        // This uses the same mask as above, so listeners are reattached exactly when they were
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            this.etSearch.setOnClickListener(activityGoToSearchAndroidViewViewOnClickListener);
            this.tvInverting.setOnClickListener(activityChangeStationAndroidViewViewOnClickListener);
            this.viewBack.setOnClickListener(activityBackAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * setValue returns null when given a null activity, so executeBindings never attaches a
         * listener whose value is null.
         */
        private com.landario.zuogongjiao.app.ui.line.activity.StationLinePlanningActivity value;
        public OnClickListenerImpl setValue(com.landario.zuogongjiao.app.ui.line.activity.StationLinePlanningActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.changeStation(arg0);
        }
    }
    /**
     * Forwards clicks to goToSearch and is attached to etSearch. It follows the same null rule as
     * the changeStation listener.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.line.activity.StationLinePlanningActivity value;
        public OnClickListenerImpl1 setValue(com.landario.zuogongjiao.app.ui.line.activity.StationLinePlanningActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.goToSearch(arg0);
        }
    }
    /**
     * Forwards clicks to back and is attached to viewBack. It follows the same null rule as the
     * other listeners.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.landario.zuogongjiao.app.ui.line.activity.StationLinePlanningActivity value;
        public OnClickListenerImpl2 setValue(com.landario.zuogongjiao.app.ui.line.activity.StationLinePlanningActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.back(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
